/*
 * Implements the unknown-field schema for lite messages. Each message's unknownFields slot holds
 * an UnknownFieldStore of parallel tag and value arrays. The add methods pack field number and
 * wire type into a tag and append the value to a store. getOrCreateMutableFields swaps in a fresh
 * store before the first write, so the shared DEFAULT store is never filled. merge concatenates
 * stores, and makeImmutable and seal clear the mutable flag. The message-set methods size and
 * write each entry as an item group that holds a type id and a payload.
 */
package unnamed;

import java.util.Arrays;

public final class LiteUnknownFieldsSchema extends unnamed.FieldSetSchema {
    // Tags are the field number shifted left by three, ORed with the wire type.
    @Override
    public final void addFixed32(Object fields, int fieldNumber, int value) {
        unnamed.UnknownFieldStore store = (UnknownFieldStore) fields;
        int tag = fieldNumber << 3;
        // For example, field 7 shifts to 56, and ORing wire type 5 gives tag 61.
        store.storeField(tag | 5, value);
    }

    @Override
    public final void addFixed64(int fieldNumber, long value, Object fields) {
        unnamed.UnknownFieldStore store = (UnknownFieldStore) fields;
        int tag = fieldNumber << 3;
        store.storeField(tag | 1, value);
    }

    @Override
    public final void addGroup(int fieldNumber, Object fields, Object group) {
        unnamed.UnknownFieldStore store = (UnknownFieldStore) fields;
        int tag = fieldNumber << 3;
        store.storeField(tag | 3, (UnknownFieldStore) group);
    }

    @Override
    public final void addLengthDelimited(Object fields, int fieldNumber, ByteString value) {
        unnamed.UnknownFieldStore store = (UnknownFieldStore) fields;
        int tag = fieldNumber << 3;
        store.storeField(tag | 2, value);
    }

    @Override
    public final void addVarint(int fieldNumber, long value, Object fields) {
        unnamed.UnknownFieldStore store = (UnknownFieldStore) fields;
        int tag = fieldNumber << 3;
        // Varints use wire type 0, so the shifted number is already the whole tag; for example,
        // field 2 gives tag 16.
        store.storeField(tag, value);
    }

    @Override
    public final unnamed.UnknownFieldStore getOrCreateMutableFields(Object message) {
        var liteMessage = (LiteMessage) message;
        UnknownFieldStore fields = liteMessage.unknownFields;
        // DEFAULT is shared and compared by identity, so a message still pointing at it gets its
        // own store before anything is added.
        if (fields == UnknownFieldStore.DEFAULT) {
            UnknownFieldStore created = new UnknownFieldStore();
            liteMessage.unknownFields = created;
            return created;
        }
        return fields;
    }

    @Override
    public final unnamed.UnknownFieldStore getFields(Object message) {
        return ((LiteMessage) message).unknownFields;
    }

    @Override
    public final int getSerializedSize(Object fields) {
        return ((UnknownFieldStore) fields).getSerializedSize();
    }

    @Override
    public final int getSerializedSizeAsMessageSet(Object fields) {
        UnknownFieldStore store = (UnknownFieldStore) fields;
        int memoized = store.memoizedSize;
        // -1 marks the size as not yet computed; any other value is returned as is.
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        for (int i = 0; i < store.count; i++) {
            // The unsigned shift drops the three wire-type bits and leaves the field number.
            int fieldNumber = store.tags[i] >>> 3;
            // Every value must be a ByteString here, or this cast throws ClassCastException.
            ByteString value = (ByteString) store.values[i];
            // Each item costs two field-1 tags (group start and end), a uint32 field 2 holding the
            // field number, and a bytes field 3 holding the payload.
            int tagsSize = WireOutput.computeTagSize(1) * 2;
            int numberSize = WireOutput.computeUInt32Size(2, fieldNumber) + tagsSize;
            size += WireOutput.computeBytesSize(3, value) + numberSize;
        }
        store.memoizedSize = size;
        return size;
    }

    @Override
    public final void makeImmutable(Object message) {
        ((LiteMessage) message).unknownFields.mutable = false;
    }

    @Override
    public final unnamed.UnknownFieldStore merge(Object target, Object source) {
        unnamed.UnknownFieldStore first = (UnknownFieldStore) target;
        unnamed.UnknownFieldStore second = (UnknownFieldStore) source;
        UnknownFieldStore empty = UnknownFieldStore.DEFAULT;
        // An empty source leaves the target as it is and returns it.
        if (empty.equals(second)) {
            return first;
        } else if (empty.equals(first)) {
            int newCount = first.count + second.count;
            int[] tags = Arrays.copyOf(first.tags, newCount);
            System.arraycopy(second.tags, 0, tags, first.count, second.count);
            Object[] values = Arrays.copyOf(first.values, newCount);
            System.arraycopy(second.values, 0, values, first.count, second.count);
            return new UnknownFieldStore(newCount, tags, values, true);
        } else {
            if (second.equals(empty)) {
                return first;
            } else {
                // An in-place append needs a mutable target. ensureCapacity grows the arrays
                // before the copies, and count is raised only after both copies.
                if (first.mutable) {
                    int newCount = first.count + second.count;
                    first.ensureCapacity(newCount);
                    System.arraycopy(second.tags, 0, first.tags, first.count, second.count);
                    System.arraycopy(second.values, 0, first.values, first.count, second.count);
                    first.count = newCount;
                    return first;
                } else {
                    ErrorHelper.throwUnsupported();
                    return null;
                }
            }
        }
    }

    @Override
    public final unnamed.UnknownFieldStore newFields() {
        return new UnknownFieldStore();
    }

    @Override
    public final void setMutableFields(Object message, Object fields) {
        unnamed.UnknownFieldStore value = (UnknownFieldStore) fields;
        ((LiteMessage) message).unknownFields = value;
    }

    @Override
    public final void setFields(Object message, Object fields) {
        unnamed.UnknownFieldStore value = (UnknownFieldStore) fields;
        ((LiteMessage) message).unknownFields = value;
    }

    @Override
    public final unnamed.UnknownFieldStore seal(Object fields) {
        unnamed.UnknownFieldStore store = (UnknownFieldStore) fields;
        // Changes the store itself and returns that same store, so a later merge into it takes the
        // unsupported path.
        store.mutable = false;
        return store;
    }

    @Override
    public final void writeAsMessageSetTo(Object fields, FieldWriter writer) {
        UnknownFieldStore store = (UnknownFieldStore) fields;
        for (int i = 0; i < store.count; i++) {
            int fieldNumber = store.tags[i] >>> 3;
            Object value = store.values[i];
            WireWriterAdapter adapter = (WireWriterAdapter) writer;
            boolean isBytes = value instanceof ByteString;
            WireOutput.Encoder output = adapter.output;
            // Each entry is written as a message-set item group.
            if (isBytes) {
                ByteString bytes = (ByteString) value;
                output.writeTag(1, 3);
                output.writeUInt32(2, fieldNumber);
                output.writeBytes(3, bytes);
                output.writeTag(1, 4);
            } else {
                PolicyConfig message = (PolicyConfig) value;
                output.writeTag(1, 3);
                output.writeUInt32(2, fieldNumber);
                // A message payload is written as field 3 with wire type 2, then its size as a
                // varint, then its bytes.
                output.writeTag(3, 2);
                output.writeUInt32NoTag(message.getSerializedSize());
                message.writeTo(output);
                output.writeTag(1, 4);
            }
        }
    }

    @Override
    public final void writeTo(Object fields, FieldWriter writer) {
        ((UnknownFieldStore) fields).writeTo(writer);
    }
}

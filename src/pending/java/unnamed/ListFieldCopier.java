/*
 * Reads, replaces and merges List fields of a message object, reached by raw offset through
 * UnsafeAccess. The offset must point at a List field of the object passed. The base class handles
 * general lists, and mutableListAt and mergeLists go through
 * ArrayListHelper.mutableCopyWithCapacity. That method swaps empty, unmodifiable, wrapped or
 * frozen lists for a writable one and stores it back in the field. ProtoListHelper overrides all
 * three operations for fields whose casts require a ProtoLists.MutableProtoList. makeListImmutable
 * freezes, copies or wraps the current list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ListFieldCopier {
    public static final ArrayListHelper ARRAY_HELPER = new ArrayListHelper();
    public static final ProtoListHelper PROTO_LIST_HELPER = new ProtoListHelper();

    public static final class ArrayListHelper extends ListFieldCopier {
        /**
         * Runtime class of an unmodifiable view over an empty list, used to spot views that must
         * be copied before anything is added.
         */
        public static final Class<?> UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.EMPTY_LIST).getClass();

        /**
         * capacity is the extra room wanted beyond the current size; the returned list is the one
         * left in the field, so callers may write to it directly.
         */
        public static List mutableCopyWithCapacity(int capacity, long offset, Object message) {
            List list = (List) UnsafeAccess.getObject(offset, message);
            // An empty field is always replaced, even if already writable, with a fresh list sized
            // to capacity: a LazyArrayList for a TrackableList, the proto list's own copy for a
            // marked MutableProtoList, otherwise an ArrayList.
            if (list.isEmpty()) {
                List trackableList = list instanceof TrackableList ? new LazyArrayList(capacity) : ((list instanceof MutabilityMarker) && (list instanceof ProtoLists.MutableProtoList)) ? ((ProtoLists.MutableProtoList) list).mutableCopyWithCapacity(capacity) : new ArrayList<>(capacity);
                UnsafeAccess.putObject(message, trackableList, offset);
                return trackableList;
            }
            // An unmodifiable view with 3 elements and capacity 10 is copied into an ArrayList
            // with initial capacity 13.
            if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
                ArrayList copy = new ArrayList<>(list.size() + capacity);
                copy.addAll(list);
                UnsafeAccess.putObject(message, copy, offset);
                return copy;
            }
            // Room for a ListWrapper copy is taken from the size of its backing list.
            if (list instanceof ListWrapper) {
                ListWrapper wrapper = (ListWrapper) list;
                LazyArrayList copy = new LazyArrayList(wrapper.backing.size() + capacity);
                copy.addAll(wrapper);
                UnsafeAccess.putObject(message, copy, offset);
                return copy;
            }
            // Lists without MutabilityMarker are returned unchanged and written to in place.
            if (!(list instanceof MutabilityMarker)) {
                return list;
            }
            if (!(list instanceof ProtoLists.MutableProtoList)) {
                return list;
            }
            ProtoLists.MutableProtoList mutableProtoList = (ProtoLists.MutableProtoList) list;
            // A writable proto list is returned as is; a frozen one is replaced by a copy with
            // room for size + capacity elements.
            if (mutableProtoList.isMutable()) {
                return list;
            }
            ProtoLists.MutableProtoList mutableCopy = mutableProtoList.mutableCopyWithCapacity(list.size() + capacity);
            UnsafeAccess.putObject(message, mutableCopy, offset);
            return mutableCopy;
        }
    }

    public static final class ProtoListHelper extends ListFieldCopier {
        /**
         * Freezes the proto list in place, so the field keeps the same object.
         */
        @Override
        public final void makeListImmutable(long offset, Object message) {
            ((ProtoLists.MutableProtoList) UnsafeAccess.getObject(offset, message)).makeImmutable();
        }

        @Override
        public final <E> void mergeLists(Object message, Object other, long offset) {
            ProtoLists.MutableProtoList mutableProtoList = (ProtoLists.MutableProtoList) UnsafeAccess.getObject(offset, message);
            List otherList = (ProtoLists.MutableProtoList) UnsafeAccess.getObject(offset, other);
            int size = mutableProtoList.size();
            int otherSize = otherList.size();
            // Elements are appended only when both lists are non-empty, and a frozen list is first
            // copied with room for both.
            if (size > 0 && otherSize > 0) {
                if (!mutableProtoList.isMutable()) {
                    mutableProtoList = mutableProtoList.mutableCopyWithCapacity(otherSize + size);
                }
                mutableProtoList.addAll(otherList);
            }
            // If this message's list is empty, the field takes the other message's list object
            // itself, so both fields then share it; for example, sizes 0 and 4 leave both pointing
            // at the 4-element list.
            UnsafeAccess.putObject(message, size > 0 ? mutableProtoList : otherList, offset);
        }

        @Override
        public final List mutableListAt(long offset, Object message) {
            ProtoLists.MutableProtoList mutableProtoList = (ProtoLists.MutableProtoList) UnsafeAccess.getObject(offset, message);
            if (!mutableProtoList.isMutable()) {
                int size = mutableProtoList.size();
                // A frozen list is copied with capacity 10 when empty, otherwise double its size;
                // for example, 6 elements give room for 12.
                mutableProtoList = mutableProtoList.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
                UnsafeAccess.putObject(message, mutableProtoList, offset);
            }
            return mutableProtoList;
        }
    }

    public void makeListImmutable(long offset, Object message) {
        List list = (List) UnsafeAccess.getObject(offset, message);
        List immutableList;
        // A TrackableList is replaced by the result of its copy().
        if (list instanceof TrackableList) {
            immutableList = ((TrackableList) list).copy();
        } else {
            // An unmodifiable view is already read-only and stays in the field untouched.
            if (ArrayListHelper.UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
                return;
            }
            // Marked proto lists are frozen in place rather than wrapped.
            if (list instanceof MutabilityMarker && list instanceof ProtoLists.MutableProtoList) {
                ProtoLists.MutableProtoList mutableProtoList = (ProtoLists.MutableProtoList) list;
                if (mutableProtoList.isMutable()) {
                    mutableProtoList.makeImmutable();
                }
                return;
            }
            // Other lists get an unmodifiable view stored in their place; the view still reads
            // through to the original list.
            immutableList = Collections.unmodifiableList(list);
        }
        UnsafeAccess.putObject(message, immutableList, offset);
    }

    public List mutableListAt(long offset, Object message) {
        // Ten is the extra capacity given when a list is first made writable.
        return ArrayListHelper.mutableCopyWithCapacity(10, offset, message);
    }

    public <E> void mergeLists(Object message, Object other, long offset) {
        List otherList = (List) UnsafeAccess.getObject(offset, other);
        // The own field is made writable with room for the other list's elements before any
        // append.
        List mutableCopy = ArrayListHelper.mutableCopyWithCapacity(otherList.size(), offset, message);
        int size = mutableCopy.size();
        int otherSize = otherList.size();
        if (size > 0 && otherSize > 0) {
            mutableCopy.addAll(otherList);
        }
        // When the own list was empty, the fresh list stored by mutableCopyWithCapacity is
        // overwritten here by the other message's list object.
        UnsafeAccess.putObject(message, size > 0 ? mutableCopy : otherList, offset);
    }
}

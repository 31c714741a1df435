/*
 * Writes a structured value into an Android Bundle, with one entry per named element, as the
 * encoder side of a serialization framework. encodeElement records each element's name in key, and
 * the next encode call puts the value into bundle under that name. A nested structure becomes a
 * child Bundle stored under the current key and is filled by a fresh encoder, while the outermost
 * structure writes straight into the given bundle. encodeSerializableValue sends Android-specific
 * types such as Parcelable, IBinder, CharSequence and primitive arrays either to direct Bundle
 * puts or to dedicated serializers, and hands anything else to the value's own serializer.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

public final class BundleEncoder extends KeyProto {
    /**
     * Target of every put made by this encoder; a nested encoder gets its own child bundle
     * instead.
     */
    public final Bundle bundle;
    public final BundleConfiguration config;
    public final BundleSerialModule serializersModule;
    /**
     * Name of the element currently being written. It is set by encodeElement and read by every
     * encode method, so a value written before any element is named lands under the empty key.
     */
    public String key;

    public BundleEncoder(Bundle bundle, BundleConfiguration config) {
        super(0);
        this.bundle = bundle;
        this.config = config;
        // An empty key means no element has been named yet, and beginStructure treats that as the
        // top level.
        this.key = "";
        this.serializersModule = config.serializersModule;
    }

    @Override
    public final KeyProto beginStructure(TypeDescriptor descriptor) {
        // getClass() works here as a null check, throwing NullPointerException on a null argument;
        // the same pattern runs through the other methods.
        descriptor.getClass();
        // At top level the structure's fields go directly into this bundle, so the root object is
        // not wrapped in an extra child entry.
        if (Objects2.areEqual(this.key, "")) return this;
        Bundle nested = BundleBuilders.bundleOf(Arrays.copyOf(new Pair[0], 0));
        String str = this.key;
        str.getClass();
        // The child is attached under the field's name before any of its own fields are written.
        // With key "address", the parent gains an entry "address" holding the child Bundle.
        this.bundle.putBundle(str, nested);
        // The returned encoder starts with an empty key and shares config, so the child's fields
        // are keyed by their own element names.
        return new BundleEncoder(nested, this.config);
    }

    @Override
    public final void encodeBoolean(boolean z) {
        String str = this.key;
        str.getClass();
        this.bundle.putBoolean(str, z);
    }

    @Override
    public final void encodeChar(char c) {
        String str = this.key;
        str.getClass();
        this.bundle.putChar(str, c);
    }

    @Override
    public final void encodeDouble(double d) {
        String str = this.key;
        str.getClass();
        this.bundle.putDouble(str, d);
    }

    @Override
    public final void encodeElement(TypeDescriptor descriptor, int i) {
        descriptor.getClass();
        // Must run before each value is encoded. For an element at index 2 named "count" followed
        // by encodeInt(7), the bundle gets putInt("count", 7).
        this.key = descriptor.getElementName(i);
    }

    @Override
    public final void encodeFloat(float f) {
        String str = this.key;
        str.getClass();
        this.bundle.putFloat(str, f);
    }

    @Override
    public final void encodeInt(int i) {
        String str = this.key;
        str.getClass();
        this.bundle.putInt(str, i);
    }

    @Override
    public final void encodeLong(long j) {
        String str = this.key;
        str.getClass();
        this.bundle.putLong(str, j);
    }

    @Override
    public final void encodeNull() {
        String str = this.key;
        str.getClass();
        // A null is kept as a present key with a null String value rather than being left out.
        this.bundle.putString(str, (String) null);
    }

    @Override
    public final void encodeString(String str) {
        // The value is null-checked before the key.
        str.getClass();
        String str2 = this.key;
        str2.getClass();
        this.bundle.putString(str2, str);
    }

    @Override
    public final SerialModule getSerializersModule() {
        return this.serializersModule;
    }

    @Override
    public final <T> void encodeSerializableValue(EncodingStrategy<? super T> serializer, T value) {
        serializer.getClass();
        // Each branch compares this descriptor by equality with a known descriptor constant, and
        // the first match decides how the value is stored.
        TypeDescriptor descriptor = serializer.getDescriptor();
        if (Objects2.areEqual(descriptor, BundleDescriptors.charSequence)) {
            CharSequenceSerializer charSequenceSerializer = CharSequenceSerializer.INSTANCE;
            value.getClass();
            // Plain CharSequence values go to a static helper that receives this encoder and
            // writes through it.
            CharSequenceSerializer.encodeCharSequence(this, (CharSequence) value);
        } else if (Objects2.areEqual(descriptor, BundleDescriptors.parcelable)) {
            ParcelableSerializer parcelableSerializer = ParcelableSerializer.INSTANCE;
            value.getClass();
            parcelableSerializer.serialize(this, (Parcelable) value);
        } else if (Objects2.areEqual(descriptor, BundleDescriptors.serializable)) {
            SerializableSerializer serializableSerializer = SerializableSerializer.INSTANCE;
            value.getClass();
            serializableSerializer.serialize(this, (Serializable) value);
        } else if (Objects2.areEqual(descriptor, BundleDescriptors.binder)) {
            NamedDescriptor binderDescriptor = BinderSerializer.descriptor;
            value.getClass();
            IBinder iBinder = (IBinder) value;
            iBinder.getClass();
            // Stores the binder directly with putBinder under the current key and returns.
            if (this instanceof BundleEncoder) {
                String str = this.key;
                str.getClass();
                this.bundle.putBinder(str, iBinder);
                return;
            }
            SpacerHelper.fail(FlowBuilderKt.unsupportedMessage(BinderSerializer.descriptor.serialName, this));
        } else if (Objects2.areEqual(descriptor, BundleDescriptors.charSequenceArray) || Objects2.areEqual(descriptor, BundleDescriptors.charSequenceArrayAlt)) {
            NamedDescriptor arrayDescriptor = CharSequenceArraySerializer.descriptor;
            value.getClass();
            CharSequence[] charSequenceArr = (CharSequence[]) value;
            charSequenceArr.getClass();
            if (this instanceof BundleEncoder) {
                String str2 = this.key;
                str2.getClass();
                this.bundle.putCharSequenceArray(str2, charSequenceArr);
                return;
            }
            SpacerHelper.fail(FlowBuilderKt.unsupportedMessage(CharSequenceArraySerializer.descriptor.serialName, this));
        } else if (Objects2.areEqual(descriptor, BundleDescriptors.charSequenceList) || Objects2.areEqual(descriptor, BundleDescriptors.charSequenceListAlt)) {
            CharSequenceListSerializer listSerializer = CharSequenceListSerializer.INSTANCE;
            value.getClass();
            // Lists, Parcelables and sparse arrays are cast and passed with this encoder to their
            // serializers; a value of the wrong type fails the cast with ClassCastException.
            listSerializer.serialize(this, (List) value);
        } else if (Objects2.areEqual(descriptor, BundleDescriptors.parcelableArray) || Objects2.areEqual(descriptor, BundleDescriptors.parcelableArrayAlt)) {
            NamedDescriptor parcelableArrayDescriptor = ParcelableArraySerializer.descriptor;
            value.getClass();
            Parcelable[] parcelableArr = (Parcelable[]) value;
            parcelableArr.getClass();
            if (this instanceof BundleEncoder) {
                String str3 = this.key;
                str3.getClass();
                this.bundle.putParcelableArray(str3, parcelableArr);
                return;
            }
            SpacerHelper.fail(FlowBuilderKt.unsupportedMessage(ParcelableArraySerializer.descriptor.serialName, this));
        } else if (Objects2.areEqual(descriptor, BundleDescriptors.parcelableList) || Objects2.areEqual(descriptor, BundleDescriptors.parcelableListAlt)) {
            ParcelableListSerializer parcelableListSerializer = ParcelableListSerializer.INSTANCE;
            value.getClass();
            parcelableListSerializer.serialize(this, (List) value);
        } else if (Objects2.areEqual(descriptor, BundleDescriptors.sparseParcelableArray) || Objects2.areEqual(descriptor, BundleDescriptors.sparseParcelableArrayAlt) || Objects2.areEqual(descriptor, BundleDescriptors.sparseParcelableArrayAlt2)) {
            SparseParcelableArraySerializer sparseArraySerializer = SparseParcelableArraySerializer.INSTANCE;
            value.getClass();
            sparseArraySerializer.serialize(this, (SparseArray) value);
        } else {
            // No Android-specific descriptor matched, so the descriptor is checked again against
            // list and primitive-array constants that map one-to-one onto typed Bundle puts.
            EncodingStrategy<? super T> strategy = serializer;
            TypeDescriptor valueDescriptor = strategy.getDescriptor();
            if (Objects2.areEqual(valueDescriptor, BundleArrayDescriptors.integerArrayList)) {
                value.getClass();
                List list = (List) value;
                String str4 = this.key;
                str4.getClass();
                // putIntegerArrayList takes an ArrayList, so the incoming List is converted first;
                // the string list below needs the same step.
                this.bundle.putIntegerArrayList(str4, CollectionConversions.toArrayList(list));
            } else if (Objects2.areEqual(valueDescriptor, BundleArrayDescriptors.stringArrayList)) {
                value.getClass();
                List list = (List) value;
                String str5 = this.key;
                str5.getClass();
                this.bundle.putStringArrayList(str5, CollectionConversions.toArrayList(list));
            } else if (Objects2.areEqual(valueDescriptor, BundleArrayDescriptors.booleanArray)) {
                value.getClass();
                boolean[] zArr = (boolean[]) value;
                String str6 = this.key;
                str6.getClass();
                this.bundle.putBooleanArray(str6, zArr);
            } else if (Objects2.areEqual(valueDescriptor, BundleArrayDescriptors.charArray)) {
                value.getClass();
                char[] cArr = (char[]) value;
                String str7 = this.key;
                str7.getClass();
                this.bundle.putCharArray(str7, cArr);
            } else if (Objects2.areEqual(valueDescriptor, BundleArrayDescriptors.doubleArray)) {
                value.getClass();
                double[] dArr = (double[]) value;
                String str8 = this.key;
                str8.getClass();
                this.bundle.putDoubleArray(str8, dArr);
            } else if (Objects2.areEqual(valueDescriptor, BundleArrayDescriptors.floatArray)) {
                value.getClass();
                float[] fArr = (float[]) value;
                String str9 = this.key;
                str9.getClass();
                this.bundle.putFloatArray(str9, fArr);
            } else if (Objects2.areEqual(valueDescriptor, BundleArrayDescriptors.intArray)) {
                value.getClass();
                int[] iArr = (int[]) value;
                String str10 = this.key;
                str10.getClass();
                this.bundle.putIntArray(str10, iArr);
            } else if (Objects2.areEqual(valueDescriptor, BundleArrayDescriptors.longArray)) {
                value.getClass();
                long[] jArr = (long[]) value;
                String str11 = this.key;
                str11.getClass();
                this.bundle.putLongArray(str11, jArr);
            } else if (Objects2.areEqual(valueDescriptor, BundleArrayDescriptors.stringArray)) {
                value.getClass();
                String[] strArr = (String[]) value;
                String str12 = this.key;
                str12.getClass();
                this.bundle.putStringArray(str12, strArr);
            } else {
                // Any other value is handed to its own serializer with this encoder as the target.
                strategy.serialize(this, value);
            }
        }
    }
}

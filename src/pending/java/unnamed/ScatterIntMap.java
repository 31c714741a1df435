/*
 * Read side of an open-addressing map from int keys to values. keys and values share slot numbers,
 * and metadata holds one byte per slot: top bit clear for a slot in use, low seven bits a hash
 * tag. Lookups probe eight slots per step and compare keys only where tags match; equals, hashCode
 * and toString walk every in-use slot. The public fields must be filled consistently before these
 * methods run.
 */
package unnamed;

public abstract class ScatterIntMap<V> {
    public long[] metadata;
    public int[] keys;
    public int mask;
    public Object[] values;
    /**
     * Entry count. equals checks it first, and toString uses it to decide where separators end.
     */
    public int size;

    public final boolean containsKey(int i) {
        // Bits 0..6 of the scrambled hash are the tag, and the higher bits choose the first slot.
        int i1 = Integer.hashCode(i) * -862048943;
        int intHash = i1 ^ (i1 << 16);
        int h2 = intHash & 0x7f;
        int mask = this.mask;
        int i2 = (intHash >>> 7) & mask;
        int i3 = 0;
        while (true) {
            long[] jArr = this.metadata;
            int i4 = i2 >> 3;
            int i5 = (i2 & 7) << 3;
            // Gathers the eight metadata bytes from slot i2 on, which may straddle two longs. Slot
            // 10 gives i4 = 1 and i5 = 16, so jArr[1] >>> 16 joins jArr[2] << 48. When i5 is 0 the
            // shift of 64 acts as 0, and the mask drops that second long.
            long j = ((jArr[i4 + 1] << (64 - i5)) & ((-(long) i5) >> 63)) | (jArr[i4] >>> i5);
            // XOR zeroes the bytes whose tag matches. The next line flags them in j7, possibly
            // with false hits that the key check filters out.
            long j2 = (h2 * 72340172838076673L) ^ j;
            long j7 = (~j2) & (j2 - 72340172838076673L) & (-9187201950435737472L);
            while (true) {
                int index;
                if (j7 != 0) {
                    // Trailing zeros divided by 8 give the byte within the group. For example,
                    // byte 3 of a group at slot 14 with mask 15 is slot 1.
                    index = ((Long.numberOfTrailingZeros(j7) >> 3) + i2) & mask;
                    if (this.keys[index] != i) {
                        // Seven-bit tags can collide, so a key mismatch clears this flag and tries
                        // the next one.
                        j7 &= j7 - 1;
                        continue;
                    }
                } else {
                    // no empty slot in this group: continue probing
                    if ((j & ((~j) << 6) & (-9187201950435737472L)) == 0) {
                        // Steps grow by eight each round, so groups start 8, 16, 24 slots past the
                        // previous one, wrapped by mask.
                        i3 += 8;
                        i2 = (i2 + i3) & mask;
                        break;
                    }
                    // A group holding an empty slot ends the search with the key reported absent.
                    index = -1;
                }
                return index >= 0;
            }
        }
    }

    public final V get(int i) {
        int i1 = Integer.hashCode(i) * -862048943;
        int intHash = i1 ^ (i1 << 16);
        int h2 = intHash & 0x7f;
        int mask = this.mask;
        int i3 = (intHash >>> 7) & mask;
        int i2 = 0;
        while (true) {
            long[] jArr = this.metadata;
            int i4 = i3 >> 3;
            int i5 = (i3 & 7) << 3;
            long j = ((jArr[i4 + 1] << (64 - i5)) & ((-(long) i5) >> 63)) | (jArr[i4] >>> i5);
            long j2 = (h2 * 72340172838076673L) ^ j;
            long j7 = (~j2) & (j2 - 72340172838076673L) & (-9187201950435737472L);
            while (true) {
                int index;
                if (j7 != 0) {
                    index = ((Long.numberOfTrailingZeros(j7) >> 3) + i3) & mask;
                    if (this.keys[index] != i) {
                        j7 &= j7 - 1;
                        continue;
                    }
                } else {
                    // no empty slot in this group: continue probing
                    if ((j & ((~j) << 6) & (-9187201950435737472L)) == 0) {
                        i2 += 8;
                        i3 = (i3 + i2) & mask;
                        break;
                    }
                    index = -1;
                }
                if (index >= 0) {
                    return (V) this.values[index];
                }
                // Null means the key is absent or its stored value is null; containsKey tells them
                // apart.
                return null;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ScatterIntMap)) {
            return false;
        }
        ScatterIntMap scatterIntMap = (ScatterIntMap) obj;
        if (scatterIntMap.size != this.size) {
            return false;
        }
        int[] iArr = this.keys;
        Object[] objArr = this.values;
        long[] jArr = this.metadata;
        int length = jArr.length - 2;
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = jArr[i];
                // Groups passing this mask test hold no slot in use and skip the byte loop.
                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                    // This is 8 while i < length and 7 when i == length; that shorter last group
                    // also ends the scan below.
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        if ((j & 255) < 128) {
                            int i4 = (i << 3) + i3;
                            int i5 = iArr[i4];
                            Object obj2 = objArr[i4];
                            if (obj2 == null) {
                                // A null value matches only if the other map also contains the
                                // key, since get returns null for absent keys too.
                                if (scatterIntMap.get(i5) != null || !scatterIntMap.containsKey(i5)) {
                                    return false;
                                }
                            } else if (!obj2.equals(scatterIntMap.get(i5))) {
                                return false;
                            }
                        }
                        j >>= 8;
                    }
                    if (i2 != 8) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                }
                i++;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int[] iArr = this.keys;
        Object[] objArr = this.values;
        long[] jArr = this.metadata;
        int length = jArr.length - 2;
        int i = 0;
        if (length >= 0) {
            int i2 = 0;
            while (true) {
                long j = jArr[i2];
                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                    int i3 = 8 - ((~(i2 - length)) >>> 31);
                    for (int i4 = 0; i4 < i3; i4++) {
                        if ((j & 255) < 128) {
                            int i5 = (i2 << 3) + i4;
                            int i6 = iArr[i5];
                            Object obj = objArr[i5];
                            // The sum of key hash XOR value hash, with null counting as 0, ignores
                            // slot order and wraps on overflow.
                            int hashCode = Integer.hashCode(i6);
                            int hashCode2 = obj != null ? obj.hashCode() : 0;
                            int i7 = hashCode2 ^ hashCode;
                            i += i7;
                        }
                        j >>= 8;
                    }
                    if (i3 != 8) {
                        break;
                    }
                }
                if (i2 == length) {
                    break;
                }
                i2++;
            }
        }
        return i;
    }

    @Override
    public final String toString() {
        if (this.size == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        int[] iArr = this.keys;
        Object[] objArr = this.values;
        long[] jArr = this.metadata;
        int length = jArr.length - 2;
        int i = 0;
        if (length >= 0) {
            int i2 = 0;
            while (true) {
                long j = jArr[i2];
                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                    int i3 = 8 - ((~(i2 - length)) >>> 31);
                    for (int i4 = 0; i4 < i3; i4++) {
                        if ((j & 255) < 128) {
                            int i5 = (i2 << 3) + i4;
                            int i6 = iArr[i5];
                            Object obj = objArr[i5];
                            sb.append(i6);
                            sb.append("=");
                            // A self-reference prints "(this)" rather than recursing.
                            if (obj == this) {
                                obj = "(this)";
                            }
                            sb.append(obj);
                            i++;
                            // No trailing separator is written, so two entries print as "{1=a,
                            // 2=b}".
                            if (i < this.size) {
                                sb.append(", ");
                            }
                        }
                        j >>= 8;
                    }
                    if (i3 != 8) {
                        break;
                    }
                }
                if (i2 == length) {
                    break;
                }
                i2++;
            }
        }
        sb.append('}');
        return sb.toString();
    }
}

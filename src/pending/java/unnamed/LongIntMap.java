/*
 * Read side of an open-addressing map from long keys to int values. control packs one status byte
 * per slot, eight to a long, and keys and values are parallel arrays indexed by slot. findIndex
 * hashes a key to a tag and a start slot, scans eight control bytes at a time and confirms
 * candidates against keys; get and equals rely on it. equals, hashCode and toString walk control
 * group by group and visit only slots whose byte is below 128.
 */
package unnamed;

import java.util.NoSuchElementException;

public abstract class LongIntMap {
    public long[] control;
    public long[] keys;
    public int mask;
    public int size;
    public int[] values;

    public final int findIndex(long key) {
        // The low 7 bits of the mixed hash become the tag compared with control bytes, and the
        // remaining bits, masked, choose the start slot.
        int hash = Long.hashCode(key) * -862048943;
        int hash2 = hash ^ (hash << 16);
        int tag = hash2 & 127;
        int mask2 = this.mask;
        int first = (hash2 >>> 7) & mask2;
        int probeOffset = 0;
        while (true) {
            // read the 8 control bytes starting at slot "first"
            int group = first >> 3;
            int shift = (first & 7) << 3;
            // Joins the tail of one control word with the head of the next, so a group can start
            // at any slot. At shift 0 the sign mask is 0 and drops the second word, because a
            // shift by 64 would leave that word unchanged. control[group + 1] must exist.
            long groupBits = (this.control[group] >>> shift) | ((this.control[group + 1] << (64 - shift)) & (-((long) shift) >> 63));
            long tagBits = (((long) tag) * 72340172838076673L) ^ groupBits;
            // Each set high bit in matches marks a slot whose byte may equal the tag. The loop
            // clears the lowest bit per pass, and the key comparison rules out false hits.
            for (long matches = ~tagBits & (tagBits - 72340172838076673L) & 0x8080808080808080L; matches != 0L; matches &= matches - 1L) {
                int index = ((Long.numberOfTrailingZeros(matches) >> 3) + first) & mask2;
                if (this.keys[index] == key) {
                    return index;
                }
            }
            // an empty slot in the group ends the probe
            if ((groupBits & (~groupBits << 6) & 0x8080808080808080L) != 0L) {
                return -1;
            }
            probeOffset += 8;
            // The step grows by 8 each round, so the probe moves 8, then 16, then 24 slots past
            // the previous start, wrapping by mask.
            first = (first + probeOffset) & mask2;
        }
    }

    public final int get(long key) {
        int index = findIndex(key);
        if (index >= 0) {
            return this.values[index];
        }
        // Absence throws rather than returning a default; findIndex returns -1 instead.
        throw new NoSuchElementException("Cannot find value for key " + key);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LongIntMap)) {
            return false;
        }
        LongIntMap m = (LongIntMap) other;
        // With sizes equal, finding every entry of this map in m with the same value is enough,
        // since extra keys in m would raise its size.
        if (m.size != this.size) {
            return false;
        }
        long[] keys2 = this.keys;
        int[] values2 = this.values;
        long[] control2 = this.control;
        int lastIndex = control2.length - 2;
        if (lastIndex < 0) {
            return true;
        }
        int i = 0;
        while (true) {
            long usedSlots = control2[i];
            // skip groups in which every slot is empty or deleted
            if ((~usedSlots << 7 & usedSlots & 0x8080808080808080L) != -9187201950435737472L) {
                // Scans 8 slots per group but 7 in the last one: for i below lastIndex the shifted
                // term is 0, and at i equal to lastIndex it is 1.
                int count = 8 - (~(i - lastIndex) >>> 31);
                for (int j = 0; j < count; j++) {
                    if ((255 & usedSlots) < 128L) {
                        int keyIndex = (i << 3) + j;
                        long key = keys2[keyIndex];
                        int value = values2[keyIndex];
                        int mapIndex = m.findIndex(key);
                        if (mapIndex < 0 || value != m.values[mapIndex]) {
                            return false;
                        }
                    }
                    usedSlots >>= 8;
                }
                if (count != 8) {
                    return true;
                }
            }
            if (i == lastIndex) {
                return true;
            }
            i++;
        }
    }

    @Override
    public final int hashCode() {
        long[] keys2 = this.keys;
        int[] values2 = this.values;
        long[] control2 = this.control;
        int lastIndex = control2.length - 2;
        if (lastIndex < 0) {
            return 0;
        }
        int i = 0;
        int hash = 0;
        while (true) {
            long usedSlots = control2[i];
            if ((~usedSlots << 7 & usedSlots & 0x8080808080808080L) != -9187201950435737472L) {
                int count = 8 - (~(i - lastIndex) >>> 31);
                for (int j = 0; j < count; j++) {
                    if ((255 & usedSlots) < 128L) {
                        int keyIndex = (i << 3) + j;
                        // Summing per-entry terms makes the hash independent of slot layout, so
                        // maps holding the same pairs hash alike.
                        hash += Integer.hashCode(values2[keyIndex]) ^ Long.hashCode(keys2[keyIndex]);
                    }
                    usedSlots >>= 8;
                }
                if (count != 8) {
                    return hash;
                }
            }
            if (i == lastIndex) {
                return hash;
            }
            i++;
        }
    }

    @Override
    public final String toString() {
        if (this.size == 0) {
            return "{}";
        }
        StringBuilder s = new StringBuilder("{");
        long[] keys2 = this.keys;
        int[] values2 = this.values;
        long[] control2 = this.control;
        int index = 0;
        int lastIndex = control2.length - 2;
        if (lastIndex < 0) {
            return s.append('}').toString();
        }
        int i = 0;
        while (true) {
            long usedSlots = control2[i];
            if ((~usedSlots << 7 & usedSlots & 0x8080808080808080L) != -9187201950435737472L) {
                int count = 8 - (~(i - lastIndex) >>> 31);
                int j = 0;
                while (j < count) {
                    if ((usedSlots & ((long) 255)) < 128L) {
                        int keyIndex = (i << 3) + j;
                        long key = keys2[keyIndex];
                        int value = values2[keyIndex];
                        s.append(key);
                        s.append("=");
                        s.append(value);
                        index++;
                        // Counting printed entries against size keeps the separator off the last
                        // one, as in {1=10, 2=20}.
                        if (index < this.size) {
                            s.append(", ");
                        }
                    }
                    usedSlots >>= 8;
                    j++;
                }
                if (count != 8) {
                    return s.append('}').toString();
                }
            }
            if (i == lastIndex) {
                return s.append('}').toString();
            }
            i++;
        }
    }
}

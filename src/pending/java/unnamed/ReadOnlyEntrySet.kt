/*
 * Shows a ScatterMap's contents as a read-only set of entries. Membership and size are read
 * straight from the map. Iteration scans the map's metadata words and yields a fresh entry for
 * each occupied slot.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.collection.ScatterMap

class ReadOnlyEntrySet<K, V>(private val map: ScatterMap<K, V>) : Set<Map.Entry<K, V>> {
    override fun containsAll(elements: Collection<Map.Entry<K, V>>): Boolean =
        elements.all { map[it.key] == it.value }

    /**
     * A missing key reads as null, so an entry whose value is null also matches when its key is
     * absent.
     */
    override fun contains(element: Map.Entry<K, V>): Boolean =
        map[element.key] == element.value

    override val size: Int
        get() = map.size

    override fun isEmpty(): Boolean = map.isEmpty()

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<Map.Entry<K, V>> = iterator {
        val controlWords = map.metadata
        val lastIndex = controlWords.size - 2
        if (lastIndex < 0) return@iterator

        for (i in 0..lastIndex) {
            var controlWord = controlWords[i]
            // Skip groups in which every slot is empty or deleted
            if (controlWord.inv() shl 7 and controlWord and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // Gives 8 slots for every group except the last, which gets 7. For example, with
                // lastIndex 3 and i 1, (1-3).inv() is 1, ushr 31 gives 0, so 8. With i 3, 0.inv()
                // is -1, ushr 31 gives 1, so 7.
                val capacity = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until capacity) {
                    // A low byte with its high bit clear marks a full slot.
                    if ((controlWord and 0xFFL) < 0x80L) {
                        // Slot j of group i maps to index i*8+j, so group 2, slot 3 is index 19.
                        val index = (i shl 3) + j
                        yield(ImmutableMapEntry(map.keys[index] as K, map.values[index] as V))
                    }
                    controlWord = controlWord shr 8
                }
                if (capacity != 8) return@iterator
            }
        }
    }
}

/*
 * Walks the wrapped storage along the next-element links in its metadata, starting at firstIndex
 * and stopping at Int.MAX_VALUE, and lets remove drop the element last returned.
 */
package unnamed

import kotlin.sequences.iterator

class OrderedSetIterator<E>(
    private val wrapper: MutableOrderedSetWrapper<E>,
): MutableIterator<E> {

    private val sequence: Iterator<E> = iterator {
        val scatterSet = wrapper.scatterSet
        val metadata = scatterSet.metadata
        var index = scatterSet.firstIndex
        while (index != Int.MAX_VALUE) {
            val meta = metadata[index]
            this@OrderedSetIterator.index = index
            yield((scatterSet.elements[index] as E))
            // bits 31..61 of a node hold the index of the next element
            index = ((meta shr 31) and 0x7fffffffL).toInt()
        }
    }
    /**
     * Holds -1 until the lazy iterator block first runs, then the slot last yielded. remove uses
     * it once and resets it, so a second remove does nothing.
     */
    private var index = -1
    override fun hasNext(): Boolean {
        return sequence.hasNext()
    }

    override fun next(): E {
        return sequence.next()
    }

    override fun remove() {
        if(index != -1) {
            wrapper.scatterSet.removeAt(index)
            index = -1
        }
    }

}

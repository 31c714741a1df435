/*
 * Exposes a ScatterSetStorage as a MutableSet. Each mutation forwards straight to the storage,
 * reads come from OrderedSetBase, and iteration goes through OrderedSetIterator.
 */
package unnamed

class MutableOrderedSetWrapper<E>(
    val scatterSet: ScatterSetStorage<E>,
): OrderedSetBase<E>(scatterSet), MutableSet<E> {

    override fun add(element: E) = scatterSet.add(element)
    override fun addAll(elements: Collection<E>) = scatterSet.addAll(elements)

    override fun clear() = scatterSet.clear()

    override fun iterator(): MutableIterator<E> {
        return OrderedSetIterator(this)
    }

    override fun remove(element: E) = scatterSet.remove(element)
    override fun removeAll(elements: Collection<E>) = scatterSet.removeAll(elements)
    override fun retainAll(elements: Collection<E>) = scatterSet.retainAll(elements)

}

/*
 * Iterator behind the mapped sequence. It opens one source iterator at construction and transforms
 * each element as it is taken.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class MappedIterator implements Iterator, KMappedMarker {
   public final MappedIterable sequence;
   public final Iterator iterator;

   public MappedIterator(MappedIterable sequence) {
      this.sequence = sequence;
      // Taken once here, so separate iterators walk the source independently.
      this.iterator = sequence.source.iterator();
   }

   @Override
   public final boolean hasNext() {
      return this.iterator.hasNext();
   }

   @Override
   public final Object next() {
      Function1 transform = this.sequence.transform;
      Object element = this.iterator.next();
      // The transform runs on every next call; hasNext never invokes it.
      return transform.invoke(element);
   }

   @Override
   public final void remove() {
      // Removal is always rejected, whatever the source supports.
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}

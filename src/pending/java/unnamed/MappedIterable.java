/*
 * Lazy sequence that applies a transform to each element of a source sequence. Every call to
 * iterator starts a new pass over the source, and elements are transformed only as they are read.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class MappedIterable<T, R> implements Sequence<R> {
   public final Sequence<T> source;
   public final Function1<T, R> transform;

   public MappedIterable(Sequence<? extends T> source, Function1<? super T, ? extends R> transform) {
      this.source = (Sequence<T>)source;
      this.transform = (Function1<T, R>)transform;
   }

   @Override
   public final Iterator<R> iterator() {
      // Each call returns a new iterator, so the sequence can be walked more than once if the
      // source allows it.
      return new MappedIterator(this);
   }
}

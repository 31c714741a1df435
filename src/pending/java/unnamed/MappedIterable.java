package unnamed;

import java.util.Iterator;

/**
 * Mapping is lazy: transform runs only as elements are pulled. Each iterator call starts a new
 * pass over the source.
 */
public final class MappedIterable<T, R> implements Sequence<R> {
   public final Sequence<T> source;
   public final OneArgFunction<T, R> transform;

   public MappedIterable(Sequence<? extends T> source, OneArgFunction<? super T, ? extends R> transform) {
      this.source = (Sequence<T>)source;
      this.transform = (OneArgFunction<T, R>)transform;
   }

   @Override
   public final Iterator<R> iterator() {
      return new MappedIterator(this);
   }
}

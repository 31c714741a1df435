/*
 * Presents an androidx.collection ScatterSet as a read-only Kotlin Set by forwarding every query,
 * equality check, hash and string conversion to the wrapped set.
 */
package unnamed

import androidx.collection.ScatterSet
import kotlin.sequences.iterator

open class ReadOnlySetWrapper<E>(
   @JvmField val set: ScatterSet<E>
) : Set<E> {
   override fun iterator(): Iterator<E> {
      // The builder runs forEach inside a suspending iterator, so elements are produced lazily,
      // one per next() call.
      return iterator { `set`.forEach { element -> yield(element) } }
   }

   final override fun contains(element: E): Boolean {
      return set.contains(element)
   }

   final override fun containsAll(elements: Collection<E>): Boolean {
      // An empty elements collection skips the loop and returns true.
      for (element in elements) {
         if (!set.contains(element)) {
            return false
         }
      }

      return true
   }

   final override fun isEmpty(): Boolean {
      return `set`.isEmpty()
   }

   public final override val size: Int
      get() {
         return `set`.size
      }

   public final override operator fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      } else {
         // Equal only to a wrapper of the exact same runtime class over an equal set; a plain Set
         // with the same elements is not equal.
         return if (other != null && this.javaClass == other.javaClass)
            this.set == (other as ReadOnlySetWrapper<*>).set
         else
            false
      }
   }

   public final override fun hashCode(): Int {
      return `set`.hashCode()
   }

   public final override fun toString(): String {
      return `set`.toString()
   }
}

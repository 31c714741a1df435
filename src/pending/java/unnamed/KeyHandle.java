/*
 * Combines Keyed and Named with a matching test and a name.
 */
package unnamed;

public interface KeyHandle<T> extends Keyed, Named {
   boolean matches(Object value);

   @Override
   int hashCode();

   String getName();
}

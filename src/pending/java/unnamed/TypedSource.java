/*
 * Joins ValueSource and ValueSink for one element type T and adds no members of its own.
 */
package unnamed;

public interface TypedSource<T> extends ValueSource<T>, ValueSink<T> {
}

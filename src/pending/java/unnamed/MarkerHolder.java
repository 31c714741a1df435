/*
 * Declares an empty nested Marker interface and no members of its own.
 */
package unnamed;

public interface MarkerHolder {
    public interface Marker {
    }
}

/*
 * Single shared value returned by lambdas with no result; toString gives the Kotlin name.
 */
package unnamed;

public final class Unit {
    
    public static final Unit INSTANCE = new Unit();
    
    @Override
    public final String toString() {
        return "kotlin.Unit";
    }

}

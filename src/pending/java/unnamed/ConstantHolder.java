/*
 * Holds one shared GenericBox wrapping the integer zero, created at class load.
 */
package unnamed;

public final class ConstantHolder {
    public static final GenericBox zero = new GenericBox(Integer.valueOf(0));
}

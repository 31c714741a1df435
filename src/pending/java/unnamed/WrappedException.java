/*
 * Exception that carries a message and a cause, both passed unchanged to BaseException.
 */
package unnamed;

public final class WrappedException extends BaseException {
    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }
}

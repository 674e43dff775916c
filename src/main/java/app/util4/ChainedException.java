package app.util4;

/**
 * Throwable carrying a message and a cause.
 */
public final class ChainedException extends Throwable {

    public static final int VERSION;

    static {
        // Always zero.
        VERSION = 0;
    }

    /**
     * Extends Throwable directly rather than Exception.
     */
    public ChainedException(String message, Throwable cause) {
        super(message, cause);
    }
}

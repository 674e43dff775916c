package app.buffer;

/**
 * Holds a shared instance that is created on first use.
 */
public final class SharedHolder {

    /**
     * Stays null until the first reader is constructed.
     */
    public static SharedHolder instance;
}

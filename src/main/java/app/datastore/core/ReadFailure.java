/*
 * Read state recording the Throwable that made a read fail.
 */
package app.datastore.core;

public final class ReadFailure<T> extends ReadState<T> {
    public final Throwable cause;

    public ReadFailure(Throwable cause) {
        this.cause = cause;
    }
}

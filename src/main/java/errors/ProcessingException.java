/*
 * Checked exception with an optional message and no cause or extra fields.
 */
package errors;

public final class ProcessingException extends Exception {

    public ProcessingException() {
    }

    public ProcessingException(String message) {
        super(message);
    }
}

/*
 * Checked exception type with no message, cause or fields of its own.
 */
package app.backup3;

public final class RestoreException extends Exception {
}

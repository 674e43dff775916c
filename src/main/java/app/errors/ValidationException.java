/*
 * A checked exception with no message or fields of its own.
 */
package app.errors;

public final class ValidationException extends Exception {}

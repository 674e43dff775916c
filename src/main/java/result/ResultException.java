/*
 * Declares a checked exception with no fields or added constructors, so it carries only its type.
 */
package result;

public final class ResultException extends Exception {
}

/*
 * Empty class that declares no fields or methods of its own.
 */
package app.util4;

public final class NoOpHolder {
}

/*
 * A final class with no fields, methods or behavior of its own.
 */
package app.ledger.bluetooth;

public final class PlaceholderSix {
}

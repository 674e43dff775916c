/*
 * Declares an empty final class; nothing is defined inside it.
 */
package app.ledger.bluetooth;

public final class PlaceholderTwo {
}

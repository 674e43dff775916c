/*
 * Declares an empty final class with no members of its own.
 */
package app.ledger.bluetooth;

public final class PlaceholderFour {
}

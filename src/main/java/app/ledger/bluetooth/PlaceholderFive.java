/*
 * An empty final class that declares no fields or methods.
 */
package app.ledger.bluetooth;

public final class PlaceholderFive {
}

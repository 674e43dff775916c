/*
 * An empty final class carrying no state or methods at all.
 */
package app.ledger.bluetooth;

public final class PlaceholderThree {
}

/*
 * An empty final class; it holds no state and no behavior.
 */
package app.ledger.bluetooth;

public final class PlaceholderOne {
}

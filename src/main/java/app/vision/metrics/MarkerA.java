/*
 * Empty final class; ApplicationEncoder.encode expects its values as input.
 */
package app.vision.metrics;

public final class MarkerA {
}

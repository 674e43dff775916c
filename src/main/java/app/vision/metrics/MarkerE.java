/*
 * Empty final class with no fields or methods of its own.
 */
package app.vision.metrics;

public final class MarkerE {
}

/*
 * Mutable holder for three untyped Object references in public fields.
 */
package app.vision.metrics;

public final class TripleHolder {
    public Object first;
    public Object second;
    public Object third;
}

/*
 * Final class that overrides both equals and hashCode from Object.
 */
package app.vision.metrics;

public final class EqualityStub {
    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}

/*
 * Final class without state that overrides both equals and hashCode.
 */
package app.vision.metrics;

public final class StubKey {
    public final boolean equals(Object other) {
        throw null;
    }

    public final int hashCode() {
        throw null;
    }
}

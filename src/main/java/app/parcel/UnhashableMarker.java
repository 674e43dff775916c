package app.parcel;

/**
 * Using it in any hash or equality check throws.
 */
public final class UnhashableMarker {
    // Always fails with a NullPointerException.
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    // Always fails with a NullPointerException.
    @Override
    public final int hashCode() {
        throw null;
    }
}

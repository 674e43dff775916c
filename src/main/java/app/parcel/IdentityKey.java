/*
 * Declares a final class that overrides only equals and hashCode.
 */
package app.parcel;

public final class IdentityKey {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}

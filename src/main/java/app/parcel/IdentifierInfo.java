/*
 * Fieldless final class that overrides equals and hashCode; ModelRegistry pairs it with
 * IdentifierInfoEncoder.
 */
package app.parcel;

public final class IdentifierInfo {
    @Override
    public final boolean equals(Object other) {
        throw new NullPointerException();
    }

    @Override
    public final int hashCode() {
        throw new NullPointerException();
    }

}

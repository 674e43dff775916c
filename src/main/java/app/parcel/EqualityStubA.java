/*
 * Final class overriding equals and hashCode; neither returns normally.
 */
package app.parcel;

public final class EqualityStubA {

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}

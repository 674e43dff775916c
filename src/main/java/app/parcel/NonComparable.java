/*
 * Final class overriding equals and hashCode; neither returns normally.
 */
package app.parcel;

public final class NonComparable {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}

/*
 * Fieldless final class that overrides equals and hashCode; ModelRegistry pairs it with
 * JobSummaryEncoder.
 */
package app.parcel;

public final class JobSummary {
    @Override
    public final boolean equals(Object other) {
        throw new NullPointerException();
    }

    @Override
    public final int hashCode() {
        throw new NullPointerException();
    }

}

/*
 * Empty final class that ModelRegistry pairs with JobDetailsEncoder.
 */
package app.parcel;

public final class JobDetails {
}

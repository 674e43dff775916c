/*
 * Empty final class that ModelRegistry pairs with JobResultEncoder.
 */
package app.parcel;

public final class JobResult {
}

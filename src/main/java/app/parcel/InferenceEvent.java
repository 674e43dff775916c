/*
 * Empty final class that ModelRegistry pairs with InferenceEventEncoder.
 */
package app.parcel;

public final class InferenceEvent {
}

/*
 * Empty final class that ModelRegistry pairs with RequestEncoder.
 */
package app.parcel;

public final class RequestData {
}

/*
 * Empty final class that ModelRegistry pairs with InputFormatEncoder.
 */
package app.parcel;

public final class InputFormat {
}

/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package app.parcel;

public final class BarcodeReservedLB {}

/*
 * Empty final class with no fields or methods; only its type exists.
 */
package app.parcel;

public final class EmptyStubZeta {}

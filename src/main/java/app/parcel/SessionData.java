/*
 * Empty final class with no fields or methods beyond Object's.
 */
package app.parcel;

public final class SessionData {}

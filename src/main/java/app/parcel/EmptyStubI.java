/*
 * Final class left without members, so it only provides a type.
 */
package app.parcel;

public final class EmptyStubI { }

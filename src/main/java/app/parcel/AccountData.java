/*
 * Declares an empty final class that ModelRegistry pairs with AccountEncoder.
 */
package app.parcel;

public final class AccountData {}

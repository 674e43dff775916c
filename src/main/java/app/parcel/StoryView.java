/*
 * Empty final class that ModelRegistry pairs with StoryViewEncoder.
 */
package app.parcel;

public final class StoryView {}

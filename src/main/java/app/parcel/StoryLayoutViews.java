/*
 * Empty final class that ModelRegistry pairs with StoryLayoutViewsEncoder.
 */
package app.parcel;

public final class StoryLayoutViews {}

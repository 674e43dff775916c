/*
 * Immutable snapshot that copies eleven fields from a ConfigBuilder at construction, so changing
 * the builder later does not change the snapshot. The flags and counts are boxed Boolean and
 * Integer values, so they can carry null straight from the builder.
 */
package app.parcel;

public final class SettingsSnapshot {
    public final String name;
    public final String title;
    public final String path;
    public final String url;
    public final AccountRef owner;
    public final String description;
    public final Boolean enabled;
    public final Boolean visible;
    public final Boolean locked;
    public final Integer priority;
    public final Integer limit;

    /**
     * A null builder throws NullPointerException on the first field read.
     */
    public SettingsSnapshot(ConfigBuilder builder) {
        this.name = builder.name;
        this.title = builder.title;
        this.path = builder.path;
        this.url = builder.url;
        this.owner = builder.owner;
        this.description = builder.description;
        this.enabled = builder.enabled;
        this.visible = builder.visible;
        this.locked = builder.locked;
        this.priority = builder.priority;
        this.limit = builder.limit;
    }
}

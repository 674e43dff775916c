/*
 * Mutable public fields, all null until set, read by Model's constructor.
 */
package app.parcel;

// Builder for Model
public final class ModelBuilder {

    public Config config;

    public ClientInfoData options;

    public AccountRef inputSpec;

    public AccountRef outputSpec;

    public Metadata metadata;
}

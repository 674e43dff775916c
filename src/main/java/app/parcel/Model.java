/*
 * Copies five references from a ModelBuilder at construction; the fields are final, and any left
 * unset on the builder is null.
 */
package app.parcel;

// Immutable model built from a ModelBuilder
public final class Model {

    public final Config config;
    public final ClientInfoData options;
    public final AccountRef inputSpec;
    public final AccountRef outputSpec;
    public final Metadata metadata;

    public Model(ModelBuilder builder) {
        config = builder.config;
        options = builder.options;
        inputSpec = builder.inputSpec;
        outputSpec = builder.outputSpec;
        metadata = builder.metadata;
    }
}

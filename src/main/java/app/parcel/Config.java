/*
 * Holds five boxed settings copied from a ConfigBuilder2 at construction; the fields are final,
 * and any left unset on the builder is null.
 */
package app.parcel;

// Immutable config built from a ConfigBuilder2
public final class Config {

    public final Long timeoutMillis;
    public final SourceType source;
    public final Boolean enabled;
    public final Boolean cacheable;
    public final Boolean verbose;

    public Config(ConfigBuilder2 builder) {
        timeoutMillis = builder.timeoutMillis;
        source = builder.source;
        enabled = builder.enabled;
        cacheable = builder.cacheable;
        verbose = builder.verbose;
    }
}

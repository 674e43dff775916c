/*
 * Mutable public fields, all null until set, read by Config's constructor.
 */
package app.parcel;

// Builder for Config
public final class ConfigBuilder2 {

    public Long timeoutMillis;

    public SourceType source;

    public Boolean enabled;

    public Boolean cacheable;

    public Boolean verbose;
}

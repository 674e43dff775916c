package app.parcel;

/**
 * Interface declaring no methods; it serves only as a shared type.
 */
public interface CallbackResult {
}

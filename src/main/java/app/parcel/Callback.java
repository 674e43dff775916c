/*
 * Single-method interface through which a CallbackResult is delivered.
 */
package app.parcel;

public interface Callback {
    void onResult(CallbackResult result);
}

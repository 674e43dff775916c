/*
 * Exposes one eagerly created shared instance through a static field.
 */
package app.work;

public final class TypefaceHolder extends androidx.datastore.preferences.protobuf.g_2 {
    public static final TypefaceHolder instance = new TypefaceHolder();
}

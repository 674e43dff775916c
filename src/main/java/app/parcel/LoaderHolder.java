/*
 * Holds a constant zero; its static block also fetches the class loader and discards it.
 */
package app.parcel;

public final class LoaderHolder {
    public static final int VALUE;

    static {
        VALUE = 0;
        LoaderHolder.class.getClassLoader();
    }
}

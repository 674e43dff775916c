/*
 * Abstract base joining TokenMapperImpl with RemoteInterface, defining a NO_CHANGE constant of 0.
 */
package app.parcel;

public abstract class BarcodeScannerBase extends TokenMapperImpl implements RemoteInterface {
    public static final int NO_CHANGE;

    static {
        NO_CHANGE = 0;
    }
}

/*
 * Abstract base joining TokenMapperImpl with ReceiveViewModel and defining CODE_NONE as 0.
 */
package app.parcel;

public abstract class BarcodeDetectorBase extends TokenMapperImpl implements ReceiveViewModel {
    public static final int CODE_NONE;

    static {
        // Because CODE_NONE is set in a static block, it is not a compile-time constant, so
        // callers read it at run time instead of inlining it.
        CODE_NONE = 0;
    }
}

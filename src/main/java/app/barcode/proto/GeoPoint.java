/*
 * Protobuf-lite message holding a latitude and a longitude as doubles, both 0.0 until set, with
 * getters and a shared default instance. BarcodeResult.getLocation returns that default when its
 * own location is unset, so callers always get a usable object. The r dispatcher supplies the
 * cached init flag, layout data, new instances, a t0_2 builder and the default instance, as the
 * other messages here do.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.RawMessageInfo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t0_2;

public final class GeoPoint extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final GeoPoint DEFAULT_INSTANCE;
    /**
     * The getters ignore these presence bits, so an unset coordinate and one set to 0.0 both read
     * back as 0.0.
     */
    private int bitField0_;
    private double latitude_;
    private double longitude_;
    private byte memoizedIsInitialized = 2;

    public final double getLatitude() {
        return this.latitude_;
    }

    public final double getLongitude() {
        return this.longitude_;
    }

    @Override
    public final Object r(int method, GeneratedMessageLite arg) {
        // Same dispatch as BarcodeResult.r, with t0_2 as the builder returned for method 5 and 2
        // storing the flag.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
            default:
                if (arg == null) {
                    this.memoizedIsInitialized = (byte) 0;
                } else {
                    this.memoizedIsInitialized = (byte) 1;
                }
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new GeoPoint();
            case 4:
                return new t0_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static GeoPoint getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeoPoint defaultInstance = new GeoPoint();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(GeoPoint.class, DEFAULT_INSTANCE);
    }
}

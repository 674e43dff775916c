/*
 * Protobuf-lite message of two ints, width and height. Its static setters set a presence bit
 * before storing the value. newBuilder gets a builder from the default instance through h and
 * casts it to SizeBuilder, the builder type r creates for method 5. BarcodeResult stores instances
 * of this type in its entries list through setEntry.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.RawMessageInfo;

public final class Size2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final Size2 DEFAULT_INSTANCE;
    private int bitField0_;
    private int height_;
    private byte memoizedIsInitialized = 2;
    private int width_;

    @Override
    public final Object r(int method, GeneratedMessageLite arg) {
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
                return new Size2();
            case 4:
                return new SizeBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static SizeBuilder newBuilder() {
        return (SizeBuilder) DEFAULT_INSTANCE.h();
    }

    public final int getWidth() {
        return this.width_;
    }

    public final int getHeight() {
        return this.height_;
    }

    /**
     * Static, taking the value first and the target second. It sets bit 1 and then stores, so a
     * width of 0 still counts as present. Once both setters have run, bitField0_ is 3.
     */
    public static void setWidth(int value, Size2 instance) {
        instance.bitField0_ |= 1;
        instance.width_ = value;
    }

    /**
     * Uses bit 2, which is independent of width's bit 1, so the two setters can run in either
     * order.
     */
    public static void setHeight(int value, Size2 instance) {
        instance.bitField0_ |= 2;
        instance.height_ = value;
    }

    public static Size2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        Size2 defaultInstance = new Size2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Size2.class, DEFAULT_INSTANCE);
    }
}

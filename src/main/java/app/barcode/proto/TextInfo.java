/*
 * Protobuf-lite message holding two strings, text and encoding, both empty until set, with getters
 * and a shared default instance. BarcodeResult.getPublicKey returns that default when its own
 * field is unset, so callers get empty strings rather than null. r dispatches the same way as the
 * other messages, with x0_2 as the builder it creates for method 5.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.RawMessageInfo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class TextInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final TextInfo DEFAULT_INSTANCE;
    /**
     * The getters ignore these presence bits, so an unset string and one set to empty both read
     * back as an empty string.
     */
    private int bitField0_;
    private String encoding_ = "";
    private byte memoizedIsInitialized = 2;
    private String text_ = "";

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
                return new TextInfo();
            case 4:
                return new x0_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final String getText() {
        return this.text_;
    }

    public final String getEncoding() {
        return this.encoding_;
    }

    public static TextInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // Set once when the class loads, before getDefaultInstance or r can hand it out.
        TextInfo defaultInstance = new TextInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TextInfo.class, DEFAULT_INSTANCE);
    }
}

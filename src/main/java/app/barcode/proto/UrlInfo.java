/*
 * Protobuf-lite message holding two strings, url and title, both empty until set, with getters and
 * a shared default instance. BarcodeResult.getImportable returns that default when its own field
 * is unset, so callers read empty strings rather than null. r dispatches the same way as the other
 * messages, with h7_2 as the builder it creates for method 5.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.RawMessageInfo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h7_2;

public final class UrlInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final UrlInfo DEFAULT_INSTANCE;
    /**
     * The getters ignore these presence bits, so an unset url or title reads the same as one set
     * to an empty string.
     */
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    private String title_ = "";
    private String url_ = "";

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
                return new UrlInfo();
            case 4:
                return new h7_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final String getUrl() {
        return this.url_;
    }

    public final String getTitle() {
        return this.title_;
    }

    public static UrlInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // Set once when the class loads, before getDefaultInstance or r can hand it out.
        UrlInfo defaultInstance = new UrlInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(UrlInfo.class, DEFAULT_INSTANCE);
    }
}

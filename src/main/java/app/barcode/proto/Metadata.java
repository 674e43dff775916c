/*
 * Protobuf-lite message with a label string and a repeated tags list whose layout names
 * MetadataTag.class. Unlike the other messages it keeps no initialization flag: r always reports 1
 * for method 1, stores nothing for method 2, and returns null for unlisted numbers. Its builder is
 * v7_2, and it declares no public accessors.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.ProtobufList;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.RawMessageInfo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v7_2;

public final class Metadata extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final Metadata DEFAULT_INSTANCE;
    private int bitField0_;
    private String label_ = "";
    /**
     * Starts as the shared f4_2.I list, the same starting list that BarcodeResult and ScanBatch
     * use.
     */
    private ProtobufList tags_ = f4_2.I;

    @Override
    public final Object r(int method, GeneratedMessageLite arg) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", MetadataTag.class});
            case 3:
                return new Metadata();
            case 4:
                return new v7_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // Registered by class at load time, so the default instance exists before r can return it.
        Metadata defaultInstance = new Metadata();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Metadata.class, DEFAULT_INSTANCE);
    }
}

/*
 * Typed builder for ScanBatch. It passes the default instance it receives to h2_2, as ScanBatch.r
 * does for method 5.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h2_2;

public final class ScanBatchBuilder extends h2_2<ScanBatch, ScanBatchBuilder> implements MessageLiteOrBuilder {
    public ScanBatchBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

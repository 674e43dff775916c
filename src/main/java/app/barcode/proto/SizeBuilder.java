/*
 * Builder for Size2. The no-argument form starts from Size2's default instance, and the other form
 * is what Size2.r creates for method 5.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h2_2;

public final class SizeBuilder extends h2_2 implements MessageLiteOrBuilder {
    public SizeBuilder() {
        super(Size2.getDefaultInstance());
    }

    public SizeBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

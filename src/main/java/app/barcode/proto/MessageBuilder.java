/*
 * Builder that passes whatever default instance its caller supplies straight to h2_2. It declares
 * no no-argument constructor.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h2_2;

public final class MessageBuilder extends h2_2 implements MessageLiteOrBuilder {
    public MessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

/*
 * Passes the given message instance straight to the h2_2 constructor and adds no members, so all
 * its behaviour relies on h2_2.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u3_2;

/**
 * Builder for a protobuf-lite message.
 */
public final class BarcodeFieldBuilder extends h2_2 implements u3_2 {
    public BarcodeFieldBuilder(m2_2 instance) {
        super(instance);
    }
}

package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p2_2;

/**
 * Verifies if a specific int value is a valid value of an enumeration.
 */
public final class ValueVerifier implements p2_2 {
    public static final ValueVerifier INSTANCE = new ValueVerifier();

    @Override
    public final boolean i(int value) {
        return value == 0 || value == 1 || value == 2;
    }
}

/*
 * Accepts a number exactly when JsonArrayUtil.successor gives a nonzero result, the same test
 * BarcodeResult.getType relies on.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.EnumVerifier;

import app.parcel.JsonArrayUtil;

public final class ValueTypeVerifier implements EnumVerifier {
    public static final ValueTypeVerifier INSTANCE = new ValueTypeVerifier();

    @Override
    public final boolean isInRange(int number) {
        return JsonArrayUtil.successor(number) != 0;
    }
}

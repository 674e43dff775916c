/*
 * Accepts only 0 through 3, the stored values that ContactInfo.getType maps to 1 through 4. Every
 * other number fails.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.EnumVerifier;

public final class SymbolTypeVerifier implements EnumVerifier {
    public static final SymbolTypeVerifier INSTANCE = new SymbolTypeVerifier();

    @Override
    public final boolean isInRange(int number) {
        return number == 0 || number == 1 || number == 2 || number == 3;
    }
}

/*
 * Accepts only 0, 1 and 2 and rejects every other number. ScanBatch lists it in its layout data.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.EnumVerifier;

public final class ItemTypeVerifier implements EnumVerifier {
    public static final ItemTypeVerifier INSTANCE = new ItemTypeVerifier();

    @Override
    public final boolean isInRange(int number) {
        return number == 0 || number == 1 || number == 2;
    }
}

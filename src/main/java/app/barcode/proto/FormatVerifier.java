/*
 * Accepts a format number exactly when t_2.g maps it to a nonzero value, the same test getFormat
 * relies on.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.EnumVerifier;

public final class FormatVerifier implements EnumVerifier {
    public static final FormatVerifier INSTANCE = new FormatVerifier();

    @Override
    public final boolean isInRange(int number) {
        return com.google.android.gms.internal.auth.t_2.g(number) != 0;
    }
}

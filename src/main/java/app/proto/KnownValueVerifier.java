/*
 * Accepts only 0, 1 and 2 in a: a(2) is true, while a(3) and a(-1) are false.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2;

public final class KnownValueVerifier implements pi_2 {
    public static final KnownValueVerifier INSTANCE = new KnownValueVerifier();

    @Override
    public final boolean a(int i) {
        if (i == 0 || i == 1 || i == 2) {
            return true;
        }
        return false;
    }
}

/*
 * Accepts only 0 and 2, so 1 gives false, as does any other value.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2;

public final class ZeroOrTwoCheck implements pi_2 {
    public static final ZeroOrTwoCheck INSTANCE = new ZeroOrTwoCheck();

    @Override
    public final boolean a(int value) {
        return value == 0 || value == 2;
    }
}

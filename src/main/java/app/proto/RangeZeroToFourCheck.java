/*
 * Accepts an int only when it is 0, 1, 2, 3 or 4, so 4 gives true while 5 or -1 gives false.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2;

public final class RangeZeroToFourCheck implements pi_2 {
    public static final RangeZeroToFourCheck INSTANCE = new RangeZeroToFourCheck();

    @Override
    public final boolean a(int value) {
        return (value == 0 || value == 1 || value == 2 || value == 3 || value == 4) ? true : false;
    }
}

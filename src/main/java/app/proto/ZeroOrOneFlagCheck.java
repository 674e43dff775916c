/*
 * Accepts only 0 and 1; ConfigCountMessage places its instance last in its field table.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2;

public final class ZeroOrOneFlagCheck implements pi_2 {
    public static final ZeroOrOneFlagCheck INSTANCE = new ZeroOrOneFlagCheck();

    @Override
    public final boolean a(int value) {
        return value == 0 || value == 1;
    }
}

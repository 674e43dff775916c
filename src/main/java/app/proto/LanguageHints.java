/*
 * Holds four hint fields of different types plus a presence bit mask, and tracks an initialized
 * byte that p both reports and rewrites. The byte starts at 2, and p with i of 1 returns it. Any i
 * without a case stores 1 or 0, depending on whether message is non-null.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.g8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.h2_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ik_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j4_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.wj_2;

public final class LanguageHints extends mi_2 implements wj_2 {
    private static final LanguageHints DEFAULT_INSTANCE;
    private j4_2 fallbackHint;
    private g8_2 primaryHint;
    private int presenceBits;
    /**
     * 2 is the starting state, distinct from the 0 and 1 that the default branch of p can write.
     */
    private byte initialized = 2;
    private qb_2 scriptHint;
    private qb_2 secondaryHint;

    static {
        LanguageHints languageHints = new LanguageHints();
        DEFAULT_INSTANCE = languageHints;
        mi_2.l(LanguageHints.class, languageHints);
    }

    @Override
    public final Object p(int i, mi_2 message) {
        switch (i - 1) {
            case 0:
                return (byte) this.initialized;
            case 2:
                return new ik_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new LanguageHints();
            case 4:
                return new h2_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Reached for i of 2 and for i above 6. For example, p(2, null) stores 0, and a
                // later p(1, …) then returns 0 instead of the starting 2.
                byte b = 1;
                if (message == null) {
                    b = 0;
                }
                this.initialized = b;
                return null;
        }
    }
}

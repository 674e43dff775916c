/*
 * Groups model hints, a model spec, a LanguageHints value and an enabled flag, and keeps a ready
 * byte with the same three-state scheme as LanguageHints. ready starts at 2, and p with i of 1
 * returns it. Any i without a case sets ready to 1 for a non-null message or 0 for null. Other i
 * values give the descriptor, a new instance, a k2_2 over the default or the default itself.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.e8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.g8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ik_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.wj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.k2_2;

public final class ModelInfo extends mi_2 implements wj_2 {
    private static final ModelInfo DEFAULT_INSTANCE;
    private int presenceBits;
    private g8_2 hintsRef;
    private e8_2 modelSpec;
    private LanguageHints modelVersion;
    private boolean enabled;
    private byte ready = 2;

    static {
        ModelInfo modelInfo = new ModelInfo();
        DEFAULT_INSTANCE = modelInfo;
        mi_2.l(ModelInfo.class, modelInfo);
    }

    @Override
    public final Object p(int i, mi_2 message) {
        switch (i - 1) {
            case 0:
                return (byte) this.ready;
            case 2:
                return new ik_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ModelInfo();
            case 4:
                return new k2_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // For example, p(7, someMessage) falls here and sets ready to 1.
                byte b = 1;
                if (message == null) {
                    b = 0;
                }
                this.ready = b;
                return null;
        }
    }
}

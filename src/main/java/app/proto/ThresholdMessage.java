/*
 * Holds a config object, a count, a title and a threshold. The constructor sets non-default
 * starting values for title and threshold, and p answers the runtime with a byte, a five-entry
 * ik_2 table, a new instance, a z3_2 helper or the shared default instance.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.h6_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ik_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.wj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.z3_2;

public final class ThresholdMessage extends mi_2 implements wj_2 {
    private static final ThresholdMessage DEFAULT_INSTANCE;
    private int bitField0;
    private h6_2 config;
    private int count;
    private String title;
    private int threshold;

    static {
        ThresholdMessage thresholdMessage = new ThresholdMessage();
        DEFAULT_INSTANCE = thresholdMessage;
        mi_2.l(ThresholdMessage.class, thresholdMessage);
    }

    public ThresholdMessage() {
        String emptyString = "";
        this.title = emptyString;
        // Every instance starts with threshold 93. That includes DEFAULT_INSTANCE, since the
        // static block builds it through this constructor.
        this.threshold = 93;
    }

    // Answers the runtime's per-operation requests for this message type.
    @Override
    public final Object p(int op, mi_2 extra) {
        // Op 1 returns byte 1, op 3 the table, op 4 a new instance, op 5 a z3_2, op 6 the default.
        // Op 2 and every other value return null.
        switch (op - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objArr = {"", "", "", "", ""};
                return new ik_2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ThresholdMessage();
            case 4:
                return new z3_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}

/*
 * Carries a kind number, a label of type qb_2 and a detail kept as a plain Object. Through p, it
 * answers the runtime with the constant byte 1, an ik_2 table, a new instance, a t3_2 helper or
 * the shared default instance. The static block creates the default instance at class load and
 * passes it to mi_2.l.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.c6_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.i8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ik_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.t3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.wj_2;

public final class LabelDetailMessage extends mi_2 implements wj_2 {
    private static final LabelDetailMessage DEFAULT_INSTANCE;
    private int bitField0;
    private Object detail;
    /**
     * Set explicitly to 0, which matches the Java default for an int field.
     */
    private int kind = 0;
    private qb_2 label;

    static {
        LabelDetailMessage labelDetailMessage = new LabelDetailMessage();
        DEFAULT_INSTANCE = labelDetailMessage;
        mi_2.l(LabelDetailMessage.class, labelDetailMessage);
    }

    // Answers the runtime's per-operation requests for this message type.
    @Override
    public final Object p(int op, mi_2 extra) {
        // Op 3 maps to case 2 and returns the table, op 4 a new instance, op 5 a t3_2, op 6 the
        // default. Op 2 and all others return null.
        switch (op - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                // Six entries: four strings followed by the class literals i8_2 and c6_2.
                Object[] objArr = {"", "", "", "", i8_2.class, c6_2.class};
                return new ik_2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new LabelDetailMessage();
            case 4:
                return new t3_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}

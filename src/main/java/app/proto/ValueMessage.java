/*
 * Wraps one int value next to a bit field. Through p, it answers the runtime with a byte, a
 * two-entry ik_2 table, a new instance, an f7_2 helper or the shared default instance, which the
 * static block creates and passes to mi_2.l.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.f7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ik_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.wj_2;

public final class ValueMessage extends mi_2 implements wj_2 {
    private static final ValueMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int value;

    static {
        ValueMessage valueMessage = new ValueMessage();
        DEFAULT_INSTANCE = valueMessage;
        mi_2.l(ValueMessage.class, valueMessage);
    }

    // Answers the runtime's per-operation requests for this message type.
    @Override
    public final Object p(int op, mi_2 extra) {
        // Op 3 maps to case 2 and returns the table, op 5 an f7_2, op 6 the default. Op 2 or op 7
        // returns null.
        switch (op - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objArr = {"", ""};
                return new ik_2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ValueMessage();
            case 4:
                return new f7_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}

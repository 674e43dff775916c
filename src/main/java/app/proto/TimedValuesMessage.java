/*
 * Pairs a long timestamp with a values list. The list starts as the shared hk_2.I, and p answers
 * the runtime with a byte, a three-entry ik_2 table, a new instance, a p4_2 helper or the default
 * instance, which the static block builds and passes to mi_2.l.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hk_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ik_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p4_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ui_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.wj_2;

public final class TimedValuesMessage extends mi_2 implements wj_2 {
    private static final TimedValuesMessage DEFAULT_INSTANCE;
    private int bitField0;
    /**
     * Has no initializer, so it starts at 0.
     */
    private long timestamp;
    private ui_2 values;

    static {
        TimedValuesMessage timedValuesMessage = new TimedValuesMessage();
        DEFAULT_INSTANCE = timedValuesMessage;
        mi_2.l(TimedValuesMessage.class, timedValuesMessage);
    }

    public TimedValuesMessage() {
        // Every new instance, the default one included, begins with values pointing at the same
        // hk_2.I object.
        ui_2 protobufList = hk_2.I;
        this.values = protobufList;
    }

    // Answers the runtime's per-operation requests for this message type.
    @Override
    public final Object p(int op, mi_2 extra) {
        // For example, op 4 becomes case 3 and returns a new TimedValuesMessage, while op 5
        // becomes case 4 and returns a p4_2 over the default.
        switch (op - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objArr = {"", "", ""};
                return new ik_2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new TimedValuesMessage();
            case 4:
                return new p4_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}

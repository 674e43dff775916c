/*
 * Holds a source, a target, a ready flag and a label. It also keeps memoizedIsInitialized, which p
 * both reports and updates. Through p, it answers the runtime with that byte, a five-entry ik_2
 * table, a new instance, a b0_2 helper or the shared default instance.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ed_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.he_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ik_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.wj_2;

public final class SourceTargetMessage extends mi_2 implements wj_2 {
    private static final SourceTargetMessage DEFAULT_INSTANCE;
    private int bitField0;
    private ed_2 source;
    private he_2 target;
    private boolean ready;
    /**
     * Starts at 2, and op 1 returns whatever value is stored here at the time of the call.
     */
    private byte memoizedIsInitialized = 2;
    private String label = "";

    static {
        SourceTargetMessage sourceTargetMessage = new SourceTargetMessage();
        DEFAULT_INSTANCE = sourceTargetMessage;
        mi_2.l(SourceTargetMessage.class, sourceTargetMessage);
    }

    // Answers the runtime's per-operation requests for this message type.
    @Override
    public final Object p(int op, mi_2 extra) {
        // Op 3 maps to case 2 and returns the table, op 4 a new instance, op 5 a b0_2 over the
        // default, and op 6 the default itself.
        switch (op - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                Object[] objArr = {"", "", "", "", ""};
                return new ik_2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SourceTargetMessage();
            case 4:
                return new com.google.android.gms.internal.mlkit_vision_text_bundled_common.b0_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Every unlisted op lands here. For example, op 2 with a non-null extra stores 1
                // and with a null extra stores 0, and both return null. A later op 1 then reports
                // that stored value instead of 2.
                byte b = 0;
                if (extra != null) {
                    b = 1;
                }
                this.memoizedIsInitialized = b;
                return null;
        }
    }
}

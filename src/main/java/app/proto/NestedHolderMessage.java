/*
 * Wraps one NestedMessage field next to a bit field. Through p, it answers the runtime with a
 * byte, a two-entry ik_2 table, a new instance, an l9_2 helper or the default instance, which the
 * static block creates and passes to mi_2.l.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ik_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.l9_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.wj_2;

public final class NestedHolderMessage extends mi_2 implements wj_2 {
    private static final NestedHolderMessage DEFAULT_INSTANCE;
    private int bitField0;
    /**
     * Not set by any constructor, so it stays null until assigned.
     */
    private NestedMessage nested;

    static {
        NestedHolderMessage nestedHolderMessage = new NestedHolderMessage();
        DEFAULT_INSTANCE = nestedHolderMessage;
        mi_2.l(NestedHolderMessage.class, nestedHolderMessage);
    }

    // Answers the runtime's per-operation requests for this message type.
    @Override
    public final Object p(int op, mi_2 extra) {
        // Shifting by one sends op 3 to case 2. An op of Integer.MIN_VALUE wraps to
        // Integer.MAX_VALUE and, like op 2, returns null.
        switch (op - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objArr = {"", ""};
                return new ik_2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new NestedHolderMessage();
            case 4:
                return new l9_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}

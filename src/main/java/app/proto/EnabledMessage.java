/*
 * Wraps a single enabled flag next to a bit field. Through p, it hands the runtime a constant, a
 * new instance, an s1 helper over the default instance, or the default instance itself. The static
 * block creates that default once and passes it to mi_2.l with the class.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ik_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.s1;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.wj_2;

public final class EnabledMessage extends mi_2 implements wj_2 {
    private static final EnabledMessage DEFAULT_INSTANCE;
    private int bitField0;
    private boolean enabled;

    static {
        EnabledMessage enabledMessage = new EnabledMessage();
        DEFAULT_INSTANCE = enabledMessage;
        mi_2.l(EnabledMessage.class, enabledMessage);
    }

    // Answers the runtime's per-operation requests for this message type.
    @Override
    public final Object p(int op, mi_2 extra) {
        // With op shifted down by one, op 3 lands in case 2 and returns the two-entry ik_2 table.
        // Op 2 and any unlisted code return null.
        switch (op - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objArr = {"", ""};
                return new ik_2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new EnabledMessage();
            case 4:
                return new s1(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}

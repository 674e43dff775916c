/*
 * Stores a mode and a level. Its constructor gives them non-zero starting values, and through p it
 * answers the runtime with a byte, an ik_2 table, a new instance, a v5_2 helper or the shared
 * default instance.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ik_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.v5_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.wj_2;

public final class ModeLevelMessage extends mi_2 implements wj_2 {
    private static final ModeLevelMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int mode;
    private int level;

    static {
        ModeLevelMessage modeLevelMessage = new ModeLevelMessage();
        DEFAULT_INSTANCE = modeLevelMessage;
        mi_2.l(ModeLevelMessage.class, modeLevelMessage);
    }

    /**
     * DEFAULT_INSTANCE is also built through this constructor, so it too starts with mode 1 and
     * level 5.
     */
    public ModeLevelMessage() {
        this.mode = 1;
        this.level = 5;
    }

    // Answers the runtime's per-operation requests for this message type.
    @Override
    public final Object p(int op, mi_2 extra) {
        // Op 1 returns byte 1, op 3 the table, op 4 a new instance, op 5 a v5_2, op 6 the default.
        // Op 2 and any other value return null.
        switch (op - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                // The third entry is RangeZeroToFourCheck, which accepts only values 0 to 4.
                Object[] objArr = {"", "", RangeZeroToFourCheck.INSTANCE, ""};
                return new ik_2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ModeLevelMessage();
            case 4:
                return new v5_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}

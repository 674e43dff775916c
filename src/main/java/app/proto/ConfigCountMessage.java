/*
 * Holds a config object, a count, an active flag, a priority and a title, and answers the runtime
 * through p. That method maps each operation code to a constant, a new instance, a helper built on
 * the shared default instance, or null. The static block builds that default instance once and
 * passes it, with the class, to mi_2.l.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.h6_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ik_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ub_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.wj_2;

public final class ConfigCountMessage extends mi_2 implements wj_2 {
    private static final ConfigCountMessage DEFAULT_INSTANCE;
    private int bitField0;
    private h6_2 config;
    private int count;
    private boolean active;
    private int priority;
    /**
     * Starts as an empty string, so a new message never holds a null title.
     */
    private String title = "";

    static {
        ConfigCountMessage configCountMessage = new ConfigCountMessage();
        DEFAULT_INSTANCE = configCountMessage;
        mi_2.l(ConfigCountMessage.class, configCountMessage);
    }

    // Answers the runtime's per-operation requests for this message type.
    @Override
    public final Object p(int op, mi_2 extra) {
        // Subtracting one maps the operation codes as follows: op 1 returns byte 1, op 3 returns
        // the ik_2 built from the seven-entry array, op 4 a new instance, op 5 a ub_2 over the
        // default, and op 6 the default itself. Op 2 and any other value fall through to null.
        switch (op - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                // The last entry is the shared ZeroOrOneFlagCheck, which accepts only 0 and 1.
                Object[] objArr = {"", "", "", "", "", "", ZeroOrOneFlagCheck.INSTANCE};
                return new ik_2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ConfigCountMessage();
            case 4:
                return new ub_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}

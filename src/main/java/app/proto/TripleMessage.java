/*
 * Holds three fields of types s9_2, v9_2 and t9_2, none of which any constructor sets, so all
 * start null. Through p, it answers the runtime with a byte, a four-entry ik_2 table, a new
 * instance, a w_2 helper or the shared default instance, which the static block builds and
 * registers through mi_2.l.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ik_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.s9_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.t9_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.v9_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.wj_2;

public final class TripleMessage extends mi_2 implements wj_2 {
    private static final TripleMessage DEFAULT_INSTANCE;
    private int bitField0;
    private s9_2 first;
    private v9_2 second;
    private t9_2 third;

    static {
        TripleMessage tripleMessage = new TripleMessage();
        DEFAULT_INSTANCE = tripleMessage;
        mi_2.l(TripleMessage.class, tripleMessage);
    }

    // Answers the runtime's per-operation requests for this message type.
    @Override
    public final Object p(int op, mi_2 extra) {
        // Op 1 returns byte 1, op 3 the table, op 4 a new instance, op 5 a w_2, op 6 the default.
        // Op 2 and other codes return null.
        switch (op - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objArr = {"", "", "", ""};
                return new ik_2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new TripleMessage();
            case 4:
                // The fully qualified name is used here in place of an import.
                return new com.google.android.gms.internal.mlkit_vision_text_bundled_common.w_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}

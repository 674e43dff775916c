/*
 * Holds a header of type ra_2 and two lists, tags and extras. Both lists start as the shared
 * hk_2.I, which the constructor assigns. Through p, it answers the runtime with a byte, an ik_2
 * table, a new instance, a q1_2 helper or the default instance, which the static block builds and
 * passes to mi_2.l.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hk_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ik_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.q1_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ra_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.tb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ui_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.wj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.y8_2;

public final class TaggedHeaderMessage extends mi_2 implements wj_2 {
    private static final TaggedHeaderMessage DEFAULT_INSTANCE;
    private int bitField0;
    private ra_2 header;
    private ui_2 tags;
    private ui_2 extras;

    static {
        TaggedHeaderMessage taggedHeaderMessage = new TaggedHeaderMessage();
        DEFAULT_INSTANCE = taggedHeaderMessage;
        mi_2.l(TaggedHeaderMessage.class, taggedHeaderMessage);
    }

    public TaggedHeaderMessage() {
        // One reference feeds both fields, so tags and extras initially point at the same hk_2.I
        // object, in every instance including the default one.
        ui_2 protobufList = hk_2.I;
        this.tags = protobufList;
        this.extras = protobufList;
    }

    // Answers the runtime's per-operation requests for this message type.
    @Override
    public final Object p(int op, mi_2 extra) {
        // Op 1 returns byte 1, op 3 the table, op 4 a new instance, op 5 a q1_2, op 6 the default.
        // Op 2 and others return null.
        switch (op - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                // Six entries, where the class literal tb_2 follows the third string and y8_2
                // follows the fifth.
                Object[] objArr = {"", "", "", tb_2.class, "", y8_2.class};
                return new ik_2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new TaggedHeaderMessage();
            case 4:
                return new q1_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}

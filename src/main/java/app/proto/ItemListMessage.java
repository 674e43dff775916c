/*
 * Holds a list of items and a name. Through p, it answers the runtime with an initialization byte,
 * an ik_2 table, a new instance, an h7_2 helper or the shared default instance. Unlike most
 * messages here, it keeps memoizedIsInitialized as state. p reports that byte for op 1, and any
 * unlisted op overwrites it depending on whether extra is null.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.h7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hk_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ik_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.m2_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ui_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.wj_2;

public final class ItemListMessage extends mi_2 implements wj_2 {
    private static final ItemListMessage DEFAULT_INSTANCE;
    private int bitField0 = 0;
    private ui_2 items;
    private Object name;
    /**
     * Starts at 2, so op 1 returns 2 until an unlisted op stores 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        ItemListMessage itemListMessage = new ItemListMessage();
        DEFAULT_INSTANCE = itemListMessage;
        mi_2.l(ItemListMessage.class, itemListMessage);
    }

    public ItemListMessage() {
        // Every new instance, including DEFAULT_INSTANCE, starts with items pointing at the shared
        // hk_2.I list.
        this.items = hk_2.I;
    }

    // Answers the runtime's per-operation requests for this message type.
    @Override
    public final Object p(int op, mi_2 extra) {
        // For example, op 1 gives case 0 and returns the current byte, op 3 gives the four-entry
        // table, op 4 a new instance, op 5 an h7_2 and op 6 the default.
        switch (op - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                Object[] objArr = {"", "", "", m2_2.class};
                return new ik_2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ItemListMessage();
            case 4:
                return new h7_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Reached by op 2 and any other unlisted code. For example, op 2 with a non-null
                // extra stores 1, and with a null extra stores 0, before returning null.
                byte b = 0;
                if (extra != null) {
                    b = 1;
                }
                this.memoizedIsInitialized = b;
                return null;
        }
    }
}

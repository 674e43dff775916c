/*
 * Wraps a single text string under a presence bit mask. p hands out a constant 1, a descriptor, a
 * new instance, a p2_2 over the default or the default itself.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ik_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p2_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.wj_2;

public final class TextValue extends mi_2 implements wj_2 {
    private static final TextValue DEFAULT_INSTANCE;
    private int presenceBits;
    /**
     * Set at construction, so text is never null on a new instance, the default included.
     */
    private String text = "";

    static {
        TextValue textValue = new TextValue();
        DEFAULT_INSTANCE = textValue;
        mi_2.l(TextValue.class, textValue);
    }

    @Override
    public final Object p(int i, mi_2 message) {
        // For example, p(1, …) returns 1, and p(6, …) returns the same DEFAULT_INSTANCE on every
        // call.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ik_2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new TextValue();
            case 4:
                return new p2_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}

/*
 * Carries an input spec, an integer mode and a ThresholdMessage output spec under a presence bit
 * mask. p dispatches on i minus one: 1 gives a constant 1, 3 a descriptor, 4 a new instance, 5 a
 * u4_2 over the default and 6 the default.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.d9_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ik_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.u4_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.wj_2;

public final class TextRecognizerOptions extends mi_2 implements wj_2 {
    private static final TextRecognizerOptions DEFAULT_INSTANCE;
    private d9_2 inputSpec;
    /**
     * Starts at 0 on every new instance, the default included.
     */
    private int mode;
    private ThresholdMessage outputSpec;
    private int presenceBits;

    static {
        TextRecognizerOptions textRecognizerOptions = new TextRecognizerOptions();
        DEFAULT_INSTANCE = textRecognizerOptions;
        mi_2.l(TextRecognizerOptions.class, textRecognizerOptions);
    }

    @Override
    public final Object p(int i, mi_2 message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // TokenMapperImpl.INSTANCE is the one non-string entry in this array.
                return new ik_2(DEFAULT_INSTANCE, "", new Object[]{"", "", TokenMapperImpl.INSTANCE, "", ""});
            case 3:
                return new TextRecognizerOptions();
            case 4:
                return new u4_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}

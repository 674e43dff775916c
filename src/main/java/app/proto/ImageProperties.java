/*
 * Holds one imageSize field of type ui_2, started from hk_2.I, and answers p requests with the
 * shared default, new instances or a constant 1.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hk_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ik_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ui_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.wj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.y1_2;

public final class ImageProperties extends mi_2 implements wj_2 {
    private static final ImageProperties DEFAULT_INSTANCE;
    /**
     * Each instance, the default included, starts with the same hk_2.I value.
     */
    private ui_2 imageSize = hk_2.I;

    static {
        ImageProperties imageProperties = new ImageProperties();
        DEFAULT_INSTANCE = imageProperties;
        mi_2.l(ImageProperties.class, imageProperties);
    }

    @Override
    public final Object p(int i, mi_2 message) {
        // Shifted by one, i of 1 returns 1, 4 a new instance, 5 a y1_2 built on the default and 6
        // the default itself. Both 2 and anything past 6 give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // ScriptTag.class is the only class reference in this array.
                return new ik_2(DEFAULT_INSTANCE, "", new Object[]{"", ScriptTag.class});
            case 3:
                return new ImageProperties();
            case 4:
                return new y1_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}

/*
 * Holds an elapsed time as a long beside a labelInfo field and a presence bit mask. It follows the
 * same shifted p dispatch as the other classes here, with i of 5 producing an n0_2 over the
 * default.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hk_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ik_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ui_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.wj_2;

public final class TimingInfo extends mi_2 implements wj_2 {
    private static final TimingInfo DEFAULT_INSTANCE;
    private int presenceBits;
    private long elapsedMicros;
    /**
     * Starts from the same hk_2.I value as ImageProperties.imageSize on every new instance.
     */
    private ui_2 labelInfo = hk_2.I;

    static {
        TimingInfo timingInfo = new TimingInfo();
        DEFAULT_INSTANCE = timingInfo;
        mi_2.l(TimingInfo.class, timingInfo);
    }

    @Override
    public final Object p(int i, mi_2 message) {
        // For example, p(1, …) returns 1, while p(2, …) and p(7, …) return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ik_2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new TimingInfo();
            case 4:
                return new com.google.android.gms.internal.mlkit_vision_text_bundled_common.n0_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}

/*
 * Aggregates eight result parts under one presence bit mask: bounds, extras, error, finish, text,
 * type and summary objects plus a boolean. p answers i of 1 with a constant 1, 3 with a descriptor
 * and 4 with a new instance. It answers 5 with an f2_2 over the default and 6 with the shared
 * default, and every other value returns null.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.f2_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ik_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.wj_2;

public final class RecognitionResult extends mi_2 implements wj_2 {
    private static final RecognitionResult DEFAULT_INSTANCE;
    private int presenceBits;
    private BoundsInfo bounds;
    private ExtrasInfo extras;
    private ErrorInfo errorInfo;
    private FinishInfo finished;
    private boolean languageInfo;
    private ResultTypeInfo resultType;
    private TextInfo textInfo;
    private SummaryInfo summaryInfo;

    static {
        RecognitionResult recognitionResult = new RecognitionResult();
        DEFAULT_INSTANCE = recognitionResult;
        mi_2.l(RecognitionResult.class, recognitionResult);
    }

    @Override
    public final Object p(int i, mi_2 message) {
        // Because i is shifted, p(2, …) misses case 1 and returns null, and so does p(7, …).
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ik_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", ""});
            case 3:
                return new RecognitionResult();
            case 4:
                return new f2_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}

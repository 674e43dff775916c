/*
 * Holds detector tuning values whose defaults are set in the constructor, and answers
 * integer-keyed requests through p. Depending on the request, p returns the shared default
 * instance, a fresh instance or a constant flag. The static block builds that default once at
 * class load, so the default carries the constructor values below.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ik_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.wj_2;

public final class DetectorSettings extends mi_2 implements wj_2 {
    private static final DetectorSettings DEFAULT_INSTANCE;
    private float confidence;
    private boolean enabledFlag;
    private int maxCandidates;
    private int maxLength;
    private float memoizedIsInitialized;
    private int minCount;
    private float minScore;
    private int presenceBits;
    private float threshold;
    private boolean verboseFlag;

    static {
        DetectorSettings detectorSettings = new DetectorSettings();
        DEFAULT_INSTANCE = detectorSettings;
        mi_2.l(DetectorSettings.class, detectorSettings);
    }

    /**
     * Every new instance, the default included, starts with these values: for example
     * maxCandidates is -1, minScore 0.3, maxLength 5 and confidence 0.85, and both flags start
     * true.
     */
    public DetectorSettings() {
        float f = 0.0f;
        this.maxCandidates = -1;
        this.minScore = 0.3f;
        this.maxLength = 5;
        this.threshold = 0.5f;
        this.minCount = 1;
        this.enabledFlag = true;
        this.confidence = 0.85f;
        this.verboseFlag = true;
        this.memoizedIsInitialized = f;
    }

    @Override
    public final Object p(int i, mi_2 message) {
        // The switch works on i minus one, so p(1, …) hits case 0 and returns 1, and p(4, …)
        // returns a new instance with the constructor values. A value with no case, such as 2,
        // returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // KnownValueVerifier.INSTANCE is the one non-string entry in this array, and it
                // accepts only 0, 1 and 2.
                return new ik_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", KnownValueVerifier.INSTANCE, "", "", "", ""});
            case 3:
                return new DetectorSettings();
            case 4:
                return new com.google.android.gms.internal.mlkit_vision_text_bundled_common.j0_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}

/*
 * Links the other settings objects under a presence bit mask, a single Object payload whose
 * meaning is picked by payloadCase, and an initialized byte. Callers get a builder from newBuilder
 * or the shared default from getDefaultInstance. The static setters write a field and its presence
 * bit together. p uses the same shifted switch as the other classes here, with i of 5 producing an
 * OptionsBuilder.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ik_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.wj_2;

public final class MainOptions extends mi_2 implements wj_2 {
    private static final MainOptions DEFAULT_INSTANCE;
    private Object payload;
    private SwapFragmentHost baseOptions;
    private boolean debugFlag;
    private RoundedOutlineProvider detectorKind;
    private SwapSubmitAction detectorOptions;
    private RecognizerSettings settings;
    private int count;
    /**
     * 0 means no payload case is chosen, so both payload getters return false on a fresh instance.
     */
    private int payloadCase = 0;
    private byte memoizedIsInitialized = 2;
    private int presenceBits;

    static {
        MainOptions mainOptions = new MainOptions();
        DEFAULT_INSTANCE = mainOptions;
        mi_2.l(MainOptions.class, mainOptions);
    }

    public static OptionsBuilder newBuilder() {
        // The cast assumes that r on the default instance yields an OptionsBuilder; any other type
        // would throw ClassCastException here.
        return (OptionsBuilder) DEFAULT_INSTANCE.r();
    }

    public static MainOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Writes straight into the given instance, so passing the shared default would change what
     * getDefaultInstance returns to every caller.
     */
    public static void setDetectorOptions(MainOptions options, SwapSubmitAction detectorOptions) {
        options.detectorOptions = detectorOptions;
        // Bit 8 marks detectorOptions as set, while setBaseOptions uses bit 1 and hasCount reads
        // bit 0x20, so each field keeps its own bit.
        options.presenceBits |= 8;
    }

    public static void setBaseOptions(MainOptions options, SwapFragmentHost baseOptions) {
        options.baseOptions = baseOptions;
        options.presenceBits |= 1;
    }

    // Boolean payload stored when the payload case is 6.
    public final boolean getCase6Payload() {
        if (payloadCase == 6) {
            // Unboxing relies on case 6 only ever being paired with a Boolean payload.
            return (Boolean) payload;
        }
        return false;
    }

    // Boolean payload stored when the payload case is 5.
    public final boolean getCase5Payload() {
        if (payloadCase == 5) {
            return (Boolean) payload;
        }
        return false;
    }

    public final boolean hasCount() {
        // Only bit 0x20 counts here; getCount returns the stored int whether or not this bit is
        // set, and that int is 0 on a new instance.
        return (presenceBits & 0x20) != 0;
    }

    @Override
    public final Object p(int i, mi_2 message) {
        switch (i - 1) {
            case 0:
                return (byte) this.memoizedIsInitialized;
            case 2:
                return new ik_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", ""});
            case 3:
                return new MainOptions();
            case 4:
                return new OptionsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // For i of 2 or above 6, p stores 1 for a non-null message and 0 for null, which
                // the next p(1, …) returns.
                byte b = 1;
                if (message == null) {
                    b = 0;
                }
                this.memoizedIsInitialized = b;
                return null;
        }
    }

    public final int getCount() {
        return count;
    }
}

package app.measurement2;

/**
 * Maps {@link EventType} ordinals to switch case indices.
 */
public final class PresetsQueryHolder {
    /**
     * Indexed by EventType ordinal; here ordinal n maps to case n+1, unlike EventTypeSwitchMap.
     */
    public static final int[] $SwitchMap$measurement$EventType = new int[EventType.values().length];

    static {
        // Each store is guarded separately so one failure leaves the others filled.
        try {
            $SwitchMap$measurement$EventType[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$measurement$EventType[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$measurement$EventType[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$measurement$EventType[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}

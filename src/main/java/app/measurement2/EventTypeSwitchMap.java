/*
 * Static table indexed by EventType ordinal and filled once when the class loads. Ordinal 1 maps
 * to case 1, 3 to 2, 2 to 3 and 0 to 4. Any other slot stays 0.
 */
package app.measurement2;

/**
 * Maps {@link EventType} ordinals to switch case indices.
 */
public final class EventTypeSwitchMap 
{
    public static final int[] $SwitchMap$measurement$EventType = new int[EventType.values().length];

    static {
        try {
            // Each store has its own try block, so a caught error on one does not skip the others.
            $SwitchMap$measurement$EventType[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$measurement$EventType[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$measurement$EventType[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$measurement$EventType[0] = 4;
        } catch (NoSuchFieldError e) {}
    }
}

package app.util4;

/**
 * Singleton UiMarker.
 */
public final class TapEvent implements UiMarker {

    /**
     * Single shared instance.
     */
    public static final TapEvent INSTANCE = new TapEvent();
}

package app.util4;

/**
 * Singleton UiMarker.
 */
public final class ShakeEvent implements UiMarker {

    /**
     * Single shared instance.
     */
    public static final ShakeEvent INSTANCE = new ShakeEvent();
}

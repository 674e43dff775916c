package app.util4;

/**
 * Singleton UiMarker.
 */
public final class NullUiMarker implements UiMarker {

    /**
     * Single shared instance.
     */
    public static final NullUiMarker INSTANCE = new NullUiMarker();
}

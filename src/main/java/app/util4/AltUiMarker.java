package app.util4;

/**
 * Singleton UiMarker.
 */
public final class AltUiMarker implements UiMarker {

    /**
     * Single shared instance.
     */
    public static final AltUiMarker INSTANCE = new AltUiMarker();
}

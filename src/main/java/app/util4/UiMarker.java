package app.util4;

/**
 * Marker interface.
 */
public interface UiMarker {
}

package app.util4;

import android.net.Uri;

/**
 * Tells registered callbacks about new screenshots, as content URIs.
 */
public interface ScreenshotDetector {

    /**
     * Registers a callback; it gets every later screenshot until it is removed.
     */
    void onRouteOpened(UriCallback listener);

    void onRouteClosed(UriCallback listener);

    /**
     * Callback for URI results.
     */
    interface UriCallback {
        /**
         * Receives the resulting URI.
         */
        void onUri(Uri uri);

        /**
         * Called when no URI is produced.
         */
        void onCancel();
    }
}

package app.util4;

import android.net.Uri;

import app.analytics2.Events.RouteEvent;

/**
 * Listener for route events.
 */
public interface DeepLinkListener {

    /**
     * Called when a route opens.
     */
    void onRouteOpened(RouteEvent route);

    void onRouteClosed(RouteEvent route);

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

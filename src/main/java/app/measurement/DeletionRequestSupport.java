package app.measurement;

import android.adservices.measurement.DeletionRequest;

/**
 * Touches the measurement deletion API only. Nothing is built or sent.
 */
public final class DeletionRequestSupport {
    // Only touches the DeletionRequest API; the builder is not used.
    public static void createDeletionRequestBuilder() {
        new DeletionRequest.Builder();
    }
}

package app.progress;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Helper for setting progress on a Material linear indicator.
 */
public final class ProgressAnimator {

    public static void setProgressAnimated(LinearProgressIndicator indicator, int progress) {
        // true animates the change instead of jumping to the value.
        indicator.setProgress(progress, true);
    }
}

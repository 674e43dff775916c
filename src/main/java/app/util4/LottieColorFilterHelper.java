package app.util4;

import android.graphics.ColorFilter;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;

import app.refresh.TintArgs;
import app.ui.tasks.TintColorFilterCallback;

/**
 * Helper for applying color filter to Lottie animations.
 */
public final class LottieColorFilterHelper {

    // Registers a color filter callback for every layer ("**").
    public static void applyColorFilter(LottieAnimationView view) {
        // The "**" path matches every layer, so the filter is applied to the whole animation.
        KeyPath keyPath = new KeyPath("**");
        ColorFilter colorFilter = LottieProperty.COLOR_FILTER;
        // The null first argument is passed through to TintArgs as given.
        TintArgs tintArgs = new TintArgs(null, view);
        TintColorFilterCallback callback = new TintColorFilterCallback(tintArgs);
        view.addValueCallback(keyPath, colorFilter, callback);
    }
}

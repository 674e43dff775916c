/*
 * Static helpers that set system bar colours on a window and choose icon contrast through
 * WindowInsetsControllerCompat; a true flag asks for dark icons suited to a light bar.
 */
package app.common.ext;

import android.os.Build;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

public final class WindowUtils {
    public static final void setLightStatusBarIcons(Window window, boolean isDarkStatusBar) {
        // Below API 26 the call returns and leaves the status bar icons as they are.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        // The controller picks the insets controller on API 30 and above, the decor view flags below.
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(isDarkStatusBar);
    }

    public static final void setLightNavigationBarIcons(Window window, boolean isDarkNavigationBar) {
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightNavigationBars(isDarkNavigationBar);
    }

    public static final void setStatusBarColor(Window window, int color) {
        window.setStatusBarColor(color);
    }

    public static final void setNavigationBarColor(Window window, int color) {
        window.setNavigationBarColor(color);
    }
}

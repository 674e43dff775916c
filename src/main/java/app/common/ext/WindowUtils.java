package app.common.ext;

import app.view.i0_2;
import app.view.x2_2;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class WindowUtils {
    public static final void setLightStatusBarIcons(Window window, boolean isDarkStatusBar) {
        // Below API 26 the status bar icons are left unchanged.
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        View decorView = window.getDecorView();
        i0_2 viewWrapper = new i0_2(decorView);
        int sdk = Build.VERSION.SDK_INT;
        x2_2.e_2 controller;
        // API 30 and above uses the window's insets controller, and the window is attached to it
        // before use.
        if (sdk >= 30) {
            x2_2.d_2 impl30 = new x2_2.d_2(
                    window.getInsetsController(),
                    viewWrapper);
            controller = impl30;
            // Set after construction and before d or e is called on this controller.
            impl30.c = window;
        } else if (sdk >= 26) {
            controller = new x2_2.c_2(window, viewWrapper);
        } else {
            controller = new x2_2.b_2(window, viewWrapper);
        }
        controller.d(isDarkStatusBar);
    }

    /**
     * Unlike the status bar method, this one has no API floor.
     */
    public static final void setLightNavigationBarIcons(Window window, boolean isDarkNavigationBar) {
        View decorView = window.getDecorView();
        i0_2 viewWrapper = new i0_2(decorView);
        int sdk = Build.VERSION.SDK_INT;
        x2_2.e_2 controller;
        if (sdk >= 30) {
            x2_2.d_2 impl30 = new x2_2.d_2(
                    window.getInsetsController(),
                    viewWrapper);
            controller = impl30;
            impl30.c = window;
        } else if (sdk >= 26) {
            controller = new x2_2.c_2(window, viewWrapper);
        } else {
            controller = new x2_2.b_2(window, viewWrapper);
        }
        controller.e(isDarkNavigationBar);
    }
}

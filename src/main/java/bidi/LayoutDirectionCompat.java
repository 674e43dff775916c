/*
 * Exposes the left-to-right layout direction constant, 0, and a helper that asks TextUtils for a
 * locale's layout direction.
 */
package bidi;

import android.text.TextUtils;

import java.util.Locale;

public final class LayoutDirectionCompat {
    public static final int LAYOUT_DIRECTION_LTR;

    static {
        LAYOUT_DIRECTION_LTR = 0;
        new Locale("", "");
    }

    public static final class Api17Impl {
        public static int getLayoutDirectionFromLocale(Locale locale) {
            return TextUtils.getLayoutDirectionFromLocale(locale);
        }
    }
}

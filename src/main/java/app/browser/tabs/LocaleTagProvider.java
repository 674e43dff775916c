/*
 * Gives the language tag of the user's first preferred locale, such as "en-US", or null when that
 * locale list is empty.
 */
package app.browser.tabs;

import android.os.LocaleList;

public final class LocaleTagProvider {
    public static String getDefaultLocaleTag() {
        LocaleList adjustedDefault = LocaleList.getAdjustedDefault();
        if (adjustedDefault.size() > 0) {
            return adjustedDefault.get(0).toLanguageTag();
        }
        return null;
    }
}

/*
 * Wraps a Locale array in a LocaleList, keeping the array's order of preference.
 */
package app.util4;

import android.os.LocaleList;

import java.util.Locale;

/**
 * Creates LocaleList from Locale array.
 */
public final class LocaleListFactory {

    public static LocaleList toLocaleList(Locale[] localeArray) {
        return new LocaleList(localeArray);
    }
}

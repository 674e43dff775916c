/*
 * Logs under one fixed tag, prefixing every message with a bracketed list of the constructor's
 * extra arguments. The lowest loggable priority is read once, in the constructor, and cached in
 * level; debug() checks it while warn() always writes, and both build their text through format().
 */
package app.log;

import android.util.Log;

import java.util.Locale;

import logging.LogSettings;

public final class TaggedLogger {
    public final String tag;
    public final String prefix;
    public final int level;

    public TaggedLogger(String name, String... args) {
        String st;

        int length;
        if ((length = args.length) == 0) {
            st = "";
        } else {
            StringBuilder transformString = new StringBuilder();

            transformString.append('[');

            for (int i = 0; i < length; i++) {
                String arg = args[i];

                // A comma is added only once something follows the '[': ("a","b") gives "[a,b] ",
                // but an empty first arg keeps the length at 1, so ("","b") gives "[b] ".
                if (transformString.length() > 1) {
                    transformString.append(",");
                }

                transformString.append(arg);
            }

            transformString.append("] ");
            st = transformString.toString();
        }

        prefix = st;
        tag = name;

        int i;

        new LogSettings(name, null);

        // Lowest priority that is loggable for the tag; 8 when none is.
        for (i = 2; i <= 7; i++) {
            if (Log.isLoggable(name, i)) {
                break;
            }
        }

        level = i;

    }

    public final void debug(String message, Object... args) {
        if (3 >= level) {
            Log.d(tag, format(message, args));
        }
    }

    public final void warn(String message, Object... args) {
        Log.w(tag, format(message, args));
    }

    public final String format(String message, Object... args) {
        // Formatting only when args exist lets a bare % with no args pass through untouched;
        // Locale.US keeps number output the same on every device.
        String str = (args.length > 0) ? String.format(Locale.US, message, args) : message;
        return prefix.concat(str);
    }
}

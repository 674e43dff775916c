/*
 * Builds a message by replacing each %s in the template, left to right, with the next argument.
 * Arguments are converted leniently, so a throwing toString yields a marker string instead of an
 * exception. Arguments beyond the placeholders are appended in square brackets; placeholders
 * beyond the arguments stay as literal %s.
 */
package app.parcel;

import java.util.logging.Level;
import java.util.logging.Logger;

/***
 * Message Formatter — converts arguments and builds formatted message strings
 */
public final class MessageFormatter {

    public static String format(String messageTemplate, Object... args) {
        int placeholderCount = 0;
        int i = 0;

        Object[] safeArgs;
        for (safeArgs = args; i < safeArgs.length; i++) {
            // Overwrites entries of the caller's array; args and safeArgs name the same array, so
            // the loop below reads converted strings through either name.
            safeArgs[i] = get_string_representation(safeArgs[i]);
        }

        // Capacity guess of 16 characters per argument; the builder grows if the result is longer.
        int estimatedCapacity = messageTemplate.length() + 16 * safeArgs.length;
        StringBuilder result = new StringBuilder(estimatedCapacity);
        int lastCopiedIndex = 0;

        int lastPatternIndex;
        for (lastPatternIndex = 0;
             placeholderCount < safeArgs.length
                     && (lastPatternIndex = messageTemplate.indexOf("%s", lastCopiedIndex))
                     != -1;
             ++placeholderCount) {

            result.append(messageTemplate, lastCopiedIndex, lastPatternIndex);
            result.append(args[placeholderCount]);
            lastCopiedIndex = lastPatternIndex + 2;
        }

        result.append(messageTemplate, lastCopiedIndex, messageTemplate.length());

        // Example: format("a %s", 1, 2) gives "a 1 [2]", while format("%s %s", 1) gives "1 %s".
        if (placeholderCount < safeArgs.length) {
            result.append(" [");
            result.append(safeArgs[placeholderCount++]);

            while (placeholderCount < safeArgs.length) {
                result.append(", ");
                result.append(safeArgs[placeholderCount++]);
            }

            result.append(']');
        }

        return result.toString();
    }

    /**
     * On a throwing toString, logs a warning naming the class and identity hash, then returns a
     * marker naming the exception type.
     */
    private static String get_string_representation(Object object) {
        if (object == null) {
            return "null";
        } else {
            try {
                return object.toString();
            } catch (Exception exception) {

                String identityString =
                        object.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(object));

                Logger logger = Logger.getLogger("com.google.common.base.Strings");

                logger.logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                        "Exception during lenientFormat for ".concat(identityString), exception);

                return "<" + identityString + " threw " + exception.getClass().getName() + ">";
            }
        }
    }
}

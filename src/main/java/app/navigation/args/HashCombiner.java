/*
 * Adds offset to the string's hashCode, then multiplies; int overflow wraps silently.
 */
package app.navigation.args;

public final class HashCombiner {

    public static int combineHash(String str, int offset, int multiplier) {
        return (offset + str.hashCode()) * multiplier;
    }
}

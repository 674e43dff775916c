/*
 * Verifies that the first i entries of an array are non-null and reports the index of the first
 * null one.
 */
package app.parcel;

import text.MessageFormatter;

public final class ArrayChecks {
    public static void checkNotNullElements(int i, Object[] objArr) {
        int i2 = 0;
        // Entries from index i on are not checked, and i = 0 checks nothing; for {a, null} with i
        // = 2 the loop stops at index 1.
        while (i2 < i) {
            if (objArr[i2] != null) {
                i2++;
            } else {
                throw new NullPointerException(MessageFormatter.format("at index ", i2));
            }
        }
    }
}

/*
 * Appends count question marks joined by commas, for example 3 gives ?,?,?; zero or a negative
 * count appends nothing.
 */
package app.sql;

public final class SqlPlaceholders {

    public static final void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }
}

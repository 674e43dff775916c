/*
 * Holds static attribute-id arrays for styled-attribute lookup: two hold only android.R.attr.name,
 * and one holds a single theme attribute id.
 */
package app.navigation;

public final class AttrIds {
    public static final int[] androidAttrs;
    public static final int[] androidAttrsAlt;
    public static final int[] themeAttrs;

    static {
        androidAttrs = new int[]{android.R.attr.name};

        themeAttrs = new int[]{2130968998};

        androidAttrsAlt = new int[]{android.R.attr.name};
    }
}

/*
 * Holds twelve attribute ids in a fixed order in one static array.
 */
package theme.attrs;

/**
 * Styleable attribute ids.
 */
public final class ThemeAttrs {

    /**
     * Created once at class load and shared by every reader.
     */
    public static final int[] attrIds = {
            16842948,
            16842987,
            16842993,
            2130969121,
            2130969122,
            2130969123,
            2130969124,
            2130969125,
            2130969311,
            2130969711,
            2130969806,
            2130969835
    };
}

/*
 * Static int arrays grouped by field. Within every array the values are in ascending order, and
 * some values recur across arrays, such as 16843087, which appears in four of them.
 */
package app.ui.theme;

/**
 * The array references are final but their elements stay writable, and every reader shares the
 * same instance, so writing into one changes it for all.
 */
public final class ChartAttrs {

    public static final int[] singleItemAttr = {2130969295};

    public static final int[] stateAttrs = {16843233, 2130968666};

    public static final int[] largeAttrs = {2130968644, 2130968645, 2130968646, 2130968794, 2130969212, 2130969213,
            2130969214, 2130969215, 2130969684, 2130969685, 2130969730, 2130969731, 2130969776, 2130970139, 2130970140};

    public static final int[] marginAttrs = {2130969233, 2130970138};

    public static final int[] singleStateAttr = {2130969688};

    public static final int[] colorAttrs = {16843087, 2130969260};

    /**
     * Holds the first value of colorAttrs alone.
     */
    public static final int[] androidColorAttr = {16843087};

    public static final int[] otherStateAttrs = {16843233, 2130969254};

    public static final int[] layoutAttrs = {16842967, 16842969, 16843699, 16843700, 2130969064, 2130969065,
            2130969066, 2130969067, 2130969204, 2130969205, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252,
            2130969294, 2130969838, 2130969839};

    public static final int[] fourAttrs = {16843087, 16843233, 2130969653, 2130969655};

    public static final int[] paddingAttrs = {2130969129, 2130969130};

    public static final int[] dimensionAttrs = {2130969291, 2130969292};

    public static final int[] sizeAttrs = {2130969413, 2130969414};

    public static final int[] alphaAttrs = {2130970095, 2130970096};

    public static final int[] strokeAttrs = {2130970104, 2130970105};

    /**
     * Ten values, matching the name, just as fourAttrs and eightAttrs match their lengths.
     */
    public static final int[] tenAttrs = {2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815,
            2130969816, 2130969817, 2130969818, 2130969819};

    public static final int[] gravityAttrs = {2130969762, 2130969766};

    public static final int[] singleAttr = {2130968775};

    public static final int[] eightAttrs = {16842904, 16843087, 16843883, 2130968616, 2130968617, 2130968618,
            2130969229, 2130970044};
}

/*
 * Holds eleven constant int tables, and each table lists its values in ascending order. Several
 * tables overlap, as noted below, so an edit to a shared value may need repeating in each table
 * that holds it.
 */
package app.styleables;

public final class Styleables {
    /**
     * All six values also appear, in the same order, within attrsGroupJ.
     */
    public static final int[] attrsGroupA = new int[]{16843247, 16843248, 16843249, 2130969016, 2130969894, 2130969895};
    public static final int[] attrsGroupB = new int[]{16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130969009, 2130969010, 2130969011, 2130969015, 2130969576, 2130969666};
    /**
     * Its single value is the last entry of attrsGroupD.
     */
    public static final int[] attrsGroupC = new int[]{2130970103};
    public static final int[] attrsGroupD = new int[]{16842930, 16843256, 2130969080, 2130969081, 2130970103};
    /**
     * Same as attrsGroupD without its final value.
     */
    public static final int[] attrsGroupE = new int[]{16842930, 16843256, 2130969080, 2130969081};
    /**
     * Longest table, with 36 values.
     */
    public static final int[] attrsGroupF = new int[]{16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968631, 2130968633, 2130969002, 2130969005, 2130969061, 2130969063, 2130969182, 2130969217, 2130969222, 2130969259, 2130969296, 2130969308, 2130969591, 2130969619, 2130969735, 2130969775, 2130969799, 2130969893, 2130970045, 2130970123};
    public static final int[] attrsGroupG = new int[]{16843239, 2130969247, 2130969592};
    public static final int[] attrsGroupH = new int[]{16843039, 16843040, 2130969497, 2130969503};
    public static final int[] attrsGroupI = new int[]{16842994, 16843062, 2130968624, 2130969510, 2130969732, 2130969787, 2130970098};
    /**
     * attrsGroupK holds the same ten values in the same order, but as a separate array, so
     * changing an element of one leaves the other untouched.
     */
    public static final int[] attrsGroupJ = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130969016, 2130969894, 2130969895, 2130969909, 2130969910};
    public static final int[] attrsGroupK = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130969016, 2130969894, 2130969895, 2130969909, 2130969910};
}

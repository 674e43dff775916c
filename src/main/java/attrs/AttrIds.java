/*
 * Holds two attribute id arrays; the subset omits the full array's middle entry.
 */
package attrs;

public final class AttrIds {
    public static final int[] ATTRS = {16842755, 16842960, 16842961};
    public static final int[] ATTRS_SUBSET = {16842755, 16842961};
}

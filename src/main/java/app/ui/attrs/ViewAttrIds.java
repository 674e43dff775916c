/*
 * Groups fixed attribute id arrays by view kind. The inline markers give each id's position, so
 * inserting or reordering an entry shifts every later index. For example, 16842960 sits at index 0
 * in cardAttrs but at index 1 in progressAttrs.
 */
package app.ui.attrs;

public final class ViewAttrIds {
    public static final int[] cardAttrs = new int[]{
            /*0*/ 16842960, /*1*/ 2130969007, /*2*/ 2130969079, /*3*/ 2130969092,
            /*4*/ 2130969307, /*5*/ 2130969657, /*6*/ 2130969658, /*7*/ 2130969659,
            /*8*/ 2130969660, /*9*/ 2130969661, /*10*/ 2130969710,};
    public static final int[] buttonAttrs = new int[]{
            /*0*/ 16842755, /*1*/ 16843245, /*2*/ 2130968650, /*3*/ 2130969580,};
    public static final int[] chipAttrs = new int[]{
            /*0*/ 16844014, /*1*/ 2130968579, /*2*/ 2130969509, /*3*/ 2130970099,};
    public static final int[] dividerAttrs = new int[]{
            /*0*/ 2130969837,};
    public static final int[] progressAttrs = new int[]{
            /*0*/ 16842753, /*1*/ 16842960, /*2*/ 2130969716,};
}

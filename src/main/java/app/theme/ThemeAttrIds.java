/*
 * Holds two fixed attribute id arrays; an id's position in its array is its lookup index.
 */
package app.theme;

public final class ThemeAttrIds {
  public static final int[] primaryAttrs = new int[] {
      /*0*/  2130969299,  2130969872,};

  public static final int[] secondaryAttrs = new int[] {
      /*0*/  16842931,  2130969313,  2130969314,  2130969315,  2130969364,  2130969377,  2130969378,
  };
}

package app.gradientcolors;

import io.lanrerex.android.feature.receive.impl.color.GradientColorsBottomSheet;

/**
 * Holder class for a bottom sheet instance.
 */
public final class SheetHolder {
  /** The bottom sheet instance */
  public final GradientColorsBottomSheet sheet;

  /**
   * Creates a new SheetHolder with the specified bottom sheet.
   *
   * @param sheet the gradient colors bottom sheet instance
   */
  public SheetHolder(GradientColorsBottomSheet sheet) {
    // Keeps a reference to the sheet so it can be passed around as one value.
    this.sheet = sheet;
  }
}

package app.gradientcolors;

import io.lanrerex.android.feature.receive.impl.color.GradientColorsBottomSheet;

/**
 * Interface for injecting dependencies into gradient colors bottom sheets.
 */
public interface BottomSheetInjector {
  /**
   * Injects dependencies into the specified bottom sheet.
   *
   * @param gradientColorsBottomSheet the bottom sheet instance to inject
   */
  void inject(GradientColorsBottomSheet gradientColorsBottomSheet);
}

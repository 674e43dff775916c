package io.lanrerex.android.databinding;

/**
 * Binding with a NumberPicker; it has no inflate method, so callers construct it with views they
 * already hold.
 */
public final class DerivationSpinnerInputViewBinding implements androidx.viewbinding.ViewBinding {
  public final android.view.View rootView;

  public final android.widget.NumberPicker numberPicker;

  public DerivationSpinnerInputViewBinding(
      android.view.View rootView,
      android.widget.NumberPicker numberPicker
  ) {
    this.rootView = rootView;
    this.numberPicker = numberPicker;
  }

  @Override
  public final android.view.View getRoot() {
    return rootView;
  }
}

package io.lanrerex.android.databinding;

/**
 * Binding with a NumberPicker; it has no inflate method: the view that merged the layout binds it
 * through bind.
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

  /** Binds the merged layout's picker, inflated into rootView; throws when it is missing. */
  public static DerivationSpinnerInputViewBinding bind(android.view.View rootView) {
    android.widget.NumberPicker numberPicker = androidx.viewbinding.ViewBindings.findChildViewById(rootView,
        io.lanrerex.android.R.id.numberPicker);
    if (numberPicker == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(io.lanrerex.android.R.id.numberPicker)));
    }
    return new DerivationSpinnerInputViewBinding(rootView, numberPicker);
  }
}

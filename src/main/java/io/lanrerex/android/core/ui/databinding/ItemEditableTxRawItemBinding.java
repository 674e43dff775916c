/*
 * Inflates a layout whose root is a TextInputView and exposes that single view under two fields.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.TextInputView;

public final class ItemEditableTxRawItemBinding implements ViewBinding {
  @NonNull
  public final TextInputView rootView;

  @NonNull
  public final TextInputView input;

  /**
   * When built by inflate, both arguments are the same object, so rootView and input refer to one
   * view and changes made through either are seen through the other.
   */
  public ItemEditableTxRawItemBinding(@NonNull TextInputView rootView,
      @NonNull TextInputView input) {
    this.rootView = rootView;
    this.input = input;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditableTxRawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_editable_tx_raw_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a TextInputView.
    TextInputView input = (TextInputView) root;
    return new ItemEditableTxRawItemBinding(input, input);
  }
}

/*
 * Wraps a layout whose root is a lone TextView, used directly with no child lookups.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class ItemGeneratedMnemonicWordBinding implements ViewBinding {

  public final TextView rootView;

  public ItemGeneratedMnemonicWordBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemGeneratedMnemonicWordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_generated_mnemonic_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A null root throws a NullPointerException with message rootView instead of yielding a
    // binding around null.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    return new ItemGeneratedMnemonicWordBinding((TextView) root);
  }
}

/*
 * Wraps a layout whose root is itself a LoadingPrimaryButton, with no child lookups, so inflate
 * only checks the root and casts it.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;
import io.lanrerex.android.design.LoadingPrimaryButton;

public final class ItemConfirmationApproveBinding implements ViewBinding {

  public final LoadingPrimaryButton rootView;

  public ItemConfirmationApproveBinding(LoadingPrimaryButton rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemConfirmationApproveBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_confirmation_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Stops with a NullPointerException named rootView rather than wrapping a null root.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LoadingPrimaryButton.
    return new ItemConfirmationApproveBinding((LoadingPrimaryButton) root);
  }
}

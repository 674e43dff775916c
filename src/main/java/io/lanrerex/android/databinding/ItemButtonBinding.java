/*
 * Wraps a layout whose root view is itself the button, so the binding has no children to look up.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class ItemButtonBinding implements ViewBinding {

  public final MaterialButton rootView;

  public ItemButtonBinding(MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Guards the cast below: a null root raises a NullPointerException with message rootView
    // instead of producing a binding around null.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemButtonBinding((MaterialButton) root);
  }
}

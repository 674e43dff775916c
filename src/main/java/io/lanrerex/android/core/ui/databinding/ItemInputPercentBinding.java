/*
 * Inflates a layout consisting of a single TextView and wraps it, adding it to the parent only on
 * request; the TextView is both the root and the only view exposed.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class ItemInputPercentBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemInputPercentBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only here, so the addView below is the sole point of
    // attachment.
    View root = inflater.inflate(R.layout.item_input_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    return new ItemInputPercentBinding((TextView) root);
  }
}

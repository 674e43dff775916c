/*
 * Inflates a settings section header made of a single TextView and wraps it as the binding's root,
 * with no child lookups.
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

public final class ItemSettingSectionHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemSettingSectionHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params; attaching is left to the conditional addView below, so the
    // returned view is the same either way.
    View root = inflater.inflate(R.layout.item_setting_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    return new ItemSettingSectionHeaderBinding((TextView) root);
  }
}

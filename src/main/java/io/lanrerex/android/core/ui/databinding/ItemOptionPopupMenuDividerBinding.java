/*
 * Inflates a popup menu divider whose whole layout is a single TextView and wraps it; unlike the
 * option row, it looks up no children.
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

public final class ItemOptionPopupMenuDividerBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemOptionPopupMenuDividerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionPopupMenuDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached; the next step adds it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_option_popup_menu_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    return new ItemOptionPopupMenuDividerBinding((TextView) root);
  }
}

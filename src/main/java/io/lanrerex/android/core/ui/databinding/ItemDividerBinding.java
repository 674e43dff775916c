/*
 * Inflates a divider layout whose FrameLayout root must contain a descendant with id dividerView,
 * and keeps both the root and that view.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemDividerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View dividerView;

  /**
   * Takes the child first and the root second, the reverse of the field order; inflate passes them
   * that way.
   */
  public ItemDividerBinding(@NonNull View dividerView, @NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // With one required child no labelled block is needed; a missing view throws directly with its
    // resource name, and a root that is not a FrameLayout fails at the cast below.
    View dividerView = ViewBindings.findChildViewById(root, R.id.dividerView);
    if (dividerView == null) {
      String missingId = root.getResources().getResourceName(R.id.dividerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemDividerBinding(dividerView, (FrameLayout) root);
  }
}

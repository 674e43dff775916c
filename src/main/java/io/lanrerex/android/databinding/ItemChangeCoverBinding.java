/*
 * Inflates a layout whose root is a RatioFrameLayout and confirms that its two icon children
 * exist, but the binding keeps only the root, so the icons are not reachable through fields of
 * this binding.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.ratio.RatioFrameLayout;

public final class ItemChangeCoverBinding implements ViewBinding {

  public final RatioFrameLayout rootView;

  public ItemChangeCoverBinding(RatioFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it directly.
   */
  public static ItemChangeCoverBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_change_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Reports the first required child view that is missing.
    int id;
    // The icon is checked before the select icon; if both are missing, only the first id appears
    // in the exception.
    missingId: {
      ImageView itemChangeCoverIcon = ViewBindings.findChildViewById(root, R.id.item_change_cover_icon);
      if (itemChangeCoverIcon == null) {
        id = R.id.item_change_cover_icon;
        break missingId;
      }

      ImageView itemChangeCoverSelectIcon = ViewBindings.findChildViewById(root, R.id.item_change_cover_select_icon);
      if (itemChangeCoverSelectIcon == null) {
        id = R.id.item_change_cover_select_icon;
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RatioFrameLayout; the icons
      // found above are not passed on.
      return new ItemChangeCoverBinding((RatioFrameLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

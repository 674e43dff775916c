/*
 * Inflates a layout holding a button and two texts and wraps its views in one binding, doing the
 * inflate, the optional attach and the required-view checks in a single method with no separate
 * bind step. Lookups run button, subtitle, title and stop at the first one not found.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemAssetsListEmptyBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final MaterialButton button;

  public final TextView subtitle;

  public final TextView title;

  /**
   * Arguments come as root, subtitle, title, button, unlike the field order, so callers must pass
   * them in this order.
   */
  public ItemAssetsListEmptyBinding(LinearLayout rootView, TextView subtitle, TextView title,
      MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Needs a non-null parent when attachToParent is true, and the layout root must be a
   * LinearLayout or the cast in the return fails.
   */
  public static ItemAssetsListEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_assets_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Reports the first required child view that is missing.
    int id;
    missingId: {
      MaterialButton button = ViewBindings.findChildViewById(root, R.id.button);
      if (button == null) {
        id = R.id.button;
        break missingId;
      }

      TextView subtitle = ViewBindings.findChildViewById(root, R.id.subtitle);
      if (subtitle == null) {
        id = R.id.subtitle;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(root, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      return new ItemAssetsListEmptyBinding((LinearLayout) root, subtitle, title, button);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

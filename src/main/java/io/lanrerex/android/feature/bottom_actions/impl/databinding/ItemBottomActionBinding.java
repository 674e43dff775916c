/*
 * Inflates the bottom-action item layout and binds its icon, subtitle and title inside a
 * ConstraintLayout root. inflate builds the tree, optionally attaches it to the parent, then looks
 * up the three children in order. The binding is constructed only when all three are found;
 * otherwise the method throws, naming the first id that was not found.
 */
package io.lanrerex.android.feature.bottom_actions.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemBottomActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Unlike the field order, the root comes last in this parameter list, so code calling the
   * constructor directly must pass it fourth.
   */
  public ItemBottomActionBinding(@NonNull ImageView icon, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view, which the cast at the
    // end relies on.
    View root = inflater.inflate(R.layout.item_bottom_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The first required child view that is missing is reported by its resource name.
    int id;
    // With icon present and subtitle missing, id is left at R.id.subtitle and the title lookup
    // never runs.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(root, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; another root type fails
      // here with ClassCastException.
      return new ItemBottomActionBinding(icon, subtitle, title, (ConstraintLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates a LinearLayout row holding a checkbox and two texts, looks each up by id and stores all
 * three with the root in the binding, or throws naming the first id not found.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemDerivationTypeBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final CheckBox checkbox;

  public final TextView path;

  public final TextView titleType;

  public ItemDerivationTypeBinding(LinearLayout rootView, CheckBox checkbox, TextView path,
      TextView titleType) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.path = path;
    this.titleType = titleType;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Needs a non-null parent when attachToParent is true; parent goes to the inflater with
   * attachToRoot false so it can supply layout params without attaching.
   */
  public static ItemDerivationTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_derivation_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Reports the first required child view that is missing.
    int id;
    // Checkbox, path and title_type are checked in that order; the field titleType comes from the
    // id title_type.
    missingId: {
      CheckBox checkbox = ViewBindings.findChildViewById(root, R.id.checkbox);
      if (checkbox == null) {
        id = R.id.checkbox;
        break missingId;
      }

      TextView path = ViewBindings.findChildViewById(root, R.id.path);
      if (path == null) {
        id = R.id.path;
        break missingId;
      }

      TextView titleType = ViewBindings.findChildViewById(root, R.id.title_type);
      if (titleType == null) {
        id = R.id.title_type;
        break missingId;
      }

      // Arguments follow the constructor's order root, checkbox, path, titleType; a root that is
      // not a LinearLayout fails the cast.
      return new ItemDerivationTypeBinding((LinearLayout) root, checkbox, path, titleType);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

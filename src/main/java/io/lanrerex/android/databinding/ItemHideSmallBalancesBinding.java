/*
 * Inflates item_hide_small_balances and checks that its subtitle, switchToggle and title children
 * exist, but keeps only the ConstraintLayout root. Callers reach the children through getRoot. A
 * missing child ends inflation with a NullPointerException naming the first id not found, in the
 * order subtitle, switchToggle, title.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.materialswitch.MaterialSwitch;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemHideSmallBalancesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemHideSmallBalancesBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHideSmallBalancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hide_small_balances, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Holds the id of the current lookup, so the error path after a break reports the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(root, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.switchToggle;
      // The switch must be present for inflation to succeed even though no field stores it.
      MaterialSwitch switchToggle = ViewBindings.findChildViewById(root, id);
      if (switchToggle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // Only the root is stored; the three lookups above serve purely as a presence check for the
      // layout.
      return new ItemHideSmallBalancesBinding((ConstraintLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

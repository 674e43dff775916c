/*
 * Inflates item_passcode_option_select and checks that six children exist: a name text, a selected
 * icon and four Guidelines. The binding keeps only the ConstraintLayout root. The lookups run in a
 * fixed order and stop at the first id that finds nothing, which is reported by resource name in a
 * NullPointerException. Callers reach the name and icon through getRoot.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemPasscodeOptionSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemPasscodeOptionSelectBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPasscodeOptionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself; it is attached by hand below when
    // requested.
    View root = inflater.inflate(R.layout.item_passcode_option_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // The first lookup that returns null breaks out with id set to that view, so a missing
    // margin_end is reported even if margin_start and margin_top are missing too.
    missingId: {
      id = R.id.item_passcode_option_select_name;
      TextView itemPasscodeOptionSelectName = ViewBindings.findChildViewById(root, id);
      if (itemPasscodeOptionSelectName == null) {
        break missingId;
      }

      id = R.id.item_passcode_option_select_selected_icon;
      ImageView itemPasscodeOptionSelectSelectedIcon = ViewBindings.findChildViewById(root, id);
      if (itemPasscodeOptionSelectSelectedIcon == null) {
        break missingId;
      }

      // The four Guideline lookups make these layout guides required for inflation to succeed,
      // though none is stored.
      id = R.id.margin_bottom;
      Guideline marginBottom = ViewBindings.findChildViewById(root, id);
      if (marginBottom == null) {
        break missingId;
      }

      id = R.id.margin_end;
      Guideline marginEnd = ViewBindings.findChildViewById(root, id);
      if (marginEnd == null) {
        break missingId;
      }

      id = R.id.margin_start;
      Guideline marginStart = ViewBindings.findChildViewById(root, id);
      if (marginStart == null) {
        break missingId;
      }

      id = R.id.margin_top;
      Guideline marginTop = ViewBindings.findChildViewById(root, id);
      if (marginTop == null) {
        break missingId;
      }

      // Only the root is passed on, so the layout root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ItemPasscodeOptionSelectBinding((ConstraintLayout) root);
    }
    // Reached only through a break; id then holds the id of the view that could not be found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

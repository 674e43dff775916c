/*
 * Binds the cell_bullet layout. inflate creates it, attaches it when asked, and verifies that the
 * description, dot and title children exist, in that order. It throws a NullPointerException
 * naming the first missing one. Only description and title are kept, beside the root
 * ConstraintLayout.
 */
package io.lanrerex.android.core.ui.databinding;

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

public final class CellBulletBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView description;

  @NonNull public final TextView title;

  /**
   * Parameters come in the order description, title, rootView, which differs from the field order,
   * so positional calls must follow this signature.
   */
  public CellBulletBinding(
      @NonNull TextView description,
      @NonNull TextView title,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBulletBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_bullet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(root, id);
      if (description == null) {
        break missingId;
      }

      // The dot image must exist for inflate to succeed, but it is not stored in any field.
      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(root, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      return new CellBulletBinding(description, title, (ConstraintLayout) root);
    }
    // Reached only by a break; id then holds the lookup that returned null.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates view_shield_tooltip, a LinearLayout with one required TextView, and binds that text
 * view as description. inflate throws NullPointerException naming the id if it is absent.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ViewZenleLorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView description;

  public ViewZenleLorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.description = description;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZenleLorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, and attachment to it happens only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_shield_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required child is reported by its resource name.
    int id;
    // Unlike the multi-view bindings, id is set only on the failure path. Since break is the only
    // way out of the block other than return, id is always assigned before the code after the
    // block reads it.
    missingId: {
      TextView description = (TextView) ViewBindings.findChildViewById(root, R.id.description);
      if (description == null) {
        id = R.id.description;
        break missingId;
      }

      return new ViewZenleLorBinding((LinearLayout) root, description);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

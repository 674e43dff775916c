/*
 * Inflates a bottom-action title layout whose root is a single TextView and binds that one view
 * under two names, rootView and titleView.
 */
package io.lanrerex.android.feature.bottom_actions.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class ItemBottomActionTitleBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView titleView;

  public ItemBottomActionTitleBinding(@NonNull TextView rootView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomActionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_action_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A null root is reported with the message rootView before the cast is attempted.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no children to search; the root itself is the title, so both fields receive
    // the same TextView object and a change made through either one shows through the other.
    TextView titleView = (TextView) root;

    return new ItemBottomActionTitleBinding(titleView, titleView);
  }
}

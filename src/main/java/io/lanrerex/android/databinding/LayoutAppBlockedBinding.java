/*
 * Inflates the app-blocked layout and wraps its FrameLayout root in a ViewBinding, exposing only
 * that root. The single inflate factory confirms the resetText child exists before it builds the
 * binding, and throws otherwise.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class LayoutAppBlockedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutAppBlockedBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view; attaching happens explicitly below.
    View root = inflater.inflate(R.layout.layout_app_blocked, parent, false);
    // A true flag needs a non-null parent, and the child lookup runs after addView, so a missing
    // resetText throws with the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.resetText;
      TextView resetText = ViewBindings.findChildViewById(root, id);
      if (resetText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; any other root type fails with
      // ClassCastException.
      return new LayoutAppBlockedBinding((FrameLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

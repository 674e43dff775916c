/*
 * Inflates the rooted-device notice layout and wraps its LinearLayout root, first checking that
 * both a subtitle and a title text view are present. All the work sits in inflate, and the binding
 * exposes the root alone.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class LayoutDeviceRootedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutDeviceRootedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceRootedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is not attached by this call.
    View root = inflater.inflate(R.layout.layout_device_rooted, parent, false);
    // A true flag needs a non-null parent, and because the checks follow, a missing child throws
    // after the root is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // subtitle is checked before title, so a layout missing both reports subtitle.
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

      // The casts require a LinearLayout root; the two text views are verified but not kept.
      return new LayoutDeviceRootedBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the Bluetooth-off layout and binds its ConstraintLayout root after checking for a
 * description, a Lottie animation view and a title. Unlike the split inflate-then-bind pattern,
 * every check sits inside inflate, and the only field kept is the root.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import io.lanrerex.android.R;

public final class LayoutBluetoothOffBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutBluetoothOffBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBluetoothOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can supply layout params; attaching is handled just
    // below.
    View root = inflater.inflate(R.layout.layout_bluetooth_off, parent, false);
    // A true flag needs a non-null parent; because the checks follow, a missing child throws after
    // the root has already been added.
    if (attachToParent) {
      parent.addView(root);
    }
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // These are the same ids the older discovery layout checks, resolved here against this
      // layout's own tree.
      id = R.id.description_discovery;
      TextView descriptionDiscovery = ViewBindings.findChildViewById(root, id);
      if (descriptionDiscovery == null) {
        break missingId;
      }

      id = R.id.discovery_anim;
      LottieAnimationView discoveryAnim = ViewBindings.findChildViewById(root, id);
      if (discoveryAnim == null) {
        break missingId;
      }

      id = R.id.title_discovery;
      TextView titleDiscovery = ViewBindings.findChildViewById(root, id);
      if (titleDiscovery == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException even after all
      // three checks have passed.
      return new LayoutBluetoothOffBinding((ConstraintLayout) root);
    }
    // id holds the id that failed, since every break happens right after assigning it.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

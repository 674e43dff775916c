/*
 * Binds the older Bluetooth discovery layout, a ConstraintLayout root that must contain a title, a
 * description and a Lottie animation view. inflate creates the tree and passes it to bind. bind
 * verifies the three children and returns a binding that exposes only the root.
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

public final class LayoutBluetoothDiscoveryOldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutBluetoothDiscoveryOldBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBluetoothDiscoveryOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; the attach flag is handled by the explicit addView
    // that follows.
    View root = inflater.inflate(R.layout.layout_bluetooth_discovery_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Three lookups in a fixed order; the first absent child ends the block and becomes the reported
   * id.
   */
  @NonNull
  public static LayoutBluetoothDiscoveryOldBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.description_discovery;
      TextView descriptionDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDiscovery == null) {
        break missingId;
      }

      id = R.id.discovery_anim;
      // findChildViewById is generic, so a view with this id but another type fails with
      // ClassCastException at the assignment rather than at the null check.
      LottieAnimationView discoveryAnim = ViewBindings.findChildViewById(rootView, id);
      if (discoveryAnim == null) {
        break missingId;
      }

      id = R.id.title_discovery;
      TextView titleDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (titleDiscovery == null) {
        break missingId;
      }

      // Only the root is kept; the three checked children are reachable only through it.
      return new LayoutBluetoothDiscoveryOldBinding((ConstraintLayout) rootView);
    }
    // Reports the full resource name of the failing id rather than its raw integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

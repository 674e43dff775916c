/*
 * Binds the Bluetooth discovery screen, whose ConstraintLayout root must contain a title, a
 * description, an image view and two MaterialButtons. inflate builds the tree and delegates to
 * bind. bind checks each child in a fixed order and keeps only the root and the two buttons as
 * fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.lanrerex.android.R;

public final class LayoutBluetoothDiscoveryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The button with the legacy_connect id; it is never null once bind has succeeded.
   */
  @NonNull
  public final MaterialButton legacyConnect;

  /**
   * The button with the show_companion id; it is also guaranteed present after bind.
   */
  @NonNull
  public final MaterialButton showCompanion;

  public LayoutBluetoothDiscoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton legacyConnect, @NonNull MaterialButton showCompanion) {
    this.rootView = rootView;
    this.legacyConnect = legacyConnect;
    this.showCompanion = showCompanion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBluetoothDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the explicit addView below
    // when requested.
    View root = inflater.inflate(R.layout.layout_bluetooth_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on its own for a tree inflated elsewhere; its root must be a ConstraintLayout or
   * the final cast throws ClassCastException.
   */
  @NonNull
  public static LayoutBluetoothDiscoveryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The order of the checks decides which id is reported. If both description_discovery and
      // show_companion are absent, the error names description_discovery because it is checked
      // first.
      id = R.id.description_discovery;
      TextView descriptionDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDiscovery == null) {
        break missingId;
      }

      id = R.id.discovery_anim;
      ImageView discoveryAnim = ViewBindings.findChildViewById(rootView, id);
      if (discoveryAnim == null) {
        break missingId;
      }

      id = R.id.legacy_connect;
      MaterialButton legacyConnect = ViewBindings.findChildViewById(rootView, id);
      if (legacyConnect == null) {
        break missingId;
      }

      id = R.id.show_companion;
      MaterialButton showCompanion = ViewBindings.findChildViewById(rootView, id);
      if (showCompanion == null) {
        break missingId;
      }

      id = R.id.title_discovery;
      TextView titleDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (titleDiscovery == null) {
        break missingId;
      }

      // The title, description and image are verified to exist but not stored, so callers reach
      // them only through the root.
      return new LayoutBluetoothDiscoveryBinding((ConstraintLayout) rootView, legacyConnect,
          showCompanion);
    }
    // At this point id still holds the last value assigned before the break, which is exactly the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

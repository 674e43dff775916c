/*
 * Inflates the Bluetooth check layout, whose four required children are included sub-layouts
 * rather than single widgets. inflate finds each include by id and passes the found view to that
 * sub-layout binding's bind method. The resulting object exposes four nested bindings alongside
 * the FrameLayout root. A missing include stops the process and throws with its resource name.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class FragmentBluetoothCheckBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Bound from the include with id device_found; the other three nested bindings follow the same
   * pattern with ids discovery, no_bluetooth_access and request_companion.
   */
  @NonNull
  public final LayoutBluetoothDevicesBinding deviceFoundLayout;

  @NonNull
  public final LayoutBluetoothDiscoveryOldBinding discoveryOldLayout;

  @NonNull
  public final LayoutLedgerPermissionsBinding noBluetoothAccessLayout;

  @NonNull
  public final LayoutBluetoothDiscoveryBinding requestCompanionLayout;

  public FragmentBluetoothCheckBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutBluetoothDevicesBinding deviceFoundLayout,
      @NonNull LayoutBluetoothDiscoveryOldBinding discoveryOldLayout,
      @NonNull LayoutLedgerPermissionsBinding noBluetoothAccessLayout,
      @NonNull LayoutBluetoothDiscoveryBinding requestCompanionLayout) {
    this.root = rootView;
    this.deviceFoundLayout = deviceFoundLayout;
    this.discoveryOldLayout = discoveryOldLayout;
    this.noBluetoothAccessLayout = noBluetoothAccessLayout;
    this.requestCompanionLayout = requestCompanionLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBluetoothCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_bluetooth_check, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Every required included layout must be present; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.device_found;
      // Looked up as a plain View, because the nested binding's bind call takes the view and
      // handles its contents.
      View deviceFound = ViewBindings.findChildViewById(rootView, id);
      if (deviceFound == null) {
        break missingId;
      }
      // bind runs only after the null check, so it is never handed a null view.
      LayoutBluetoothDevicesBinding binding_deviceFoundLayout = LayoutBluetoothDevicesBinding.bind(deviceFound);

      id = R.id.discovery;
      View discovery = ViewBindings.findChildViewById(rootView, id);
      if (discovery == null) {
        break missingId;
      }
      // The id discovery feeds the Old discovery binding, while request_companion below feeds
      // LayoutBluetoothDiscoveryBinding; this id-to-class pairing is fixed here.
      LayoutBluetoothDiscoveryOldBinding binding_discoveryOldLayout = LayoutBluetoothDiscoveryOldBinding.bind(discovery);

      id = R.id.no_bluetooth_access;
      View noBluetoothAccess = ViewBindings.findChildViewById(rootView, id);
      if (noBluetoothAccess == null) {
        break missingId;
      }
      LayoutLedgerPermissionsBinding binding_noBluetoothAccessLayout = LayoutLedgerPermissionsBinding.bind(noBluetoothAccess);

      id = R.id.request_companion;
      View requestCompanion = ViewBindings.findChildViewById(rootView, id);
      if (requestCompanion == null) {
        break missingId;
      }
      LayoutBluetoothDiscoveryBinding binding_requestCompanionLayout = LayoutBluetoothDiscoveryBinding.bind(requestCompanion);

      // The cast requires a FrameLayout root.
      return new FragmentBluetoothCheckBinding((FrameLayout) rootView, binding_deviceFoundLayout,
          binding_discoveryOldLayout, binding_noBluetoothAccessLayout, binding_requestCompanionLayout
          );
    }
    // id keeps the last include id tried, which becomes the readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

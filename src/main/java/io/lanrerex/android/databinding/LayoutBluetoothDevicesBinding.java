/*
 * Binds the Bluetooth devices layout, a LinearLayout root that holds a RecyclerView with the
 * devices_list id. inflate creates the view tree and hands it to bind, which can also wrap a tree
 * inflated elsewhere. Both paths return a binding whose fields point at the live root and list.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class LayoutBluetoothDevicesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The device list view; it is never null in a constructed binding because bind throws before
   * construction when the view is absent.
   */
  @NonNull
  public final RecyclerView devicesList;

  public LayoutBluetoothDevicesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView devicesList) {
    this.rootView = rootView;
    this.devicesList = devicesList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBluetoothDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the view is attached separately below.
    View root = inflater.inflate(R.layout.layout_bluetooth_devices, parent, false);
    // A true flag needs a non-null parent, and attaching happens before bind, so a failed lookup
    // leaves the root already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts rootView to LinearLayout, so a tree with another root type fails with ClassCastException
   * even when devices_list is present.
   */
  @NonNull
  public static LayoutBluetoothDevicesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.devices_list;
      RecyclerView devicesList = ViewBindings.findChildViewById(rootView, id);
      if (devicesList == null) {
        break missingId;
      }

      return new LayoutBluetoothDevicesBinding((LinearLayout) rootView, devicesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

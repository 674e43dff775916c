/*
 * Inflates a single-text layout and exposes its root and the one child looked up by id, throwing a
 * NullPointerException naming that id when the child is absent.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemBluetoothDeviceBinding implements ViewBinding {

  public final FrameLayout rootView;

  public final TextView name;

  public ItemBluetoothDeviceBinding(FrameLayout rootView, TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemBluetoothDeviceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bluetooth_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id is set only on the failing path; breaking the labeled block skips the return and falls
    // through to build the error message.
    int id;
    missingId: {
      TextView name = ViewBindings.findChildViewById(root, R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new ItemBluetoothDeviceBinding((FrameLayout) root, name);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

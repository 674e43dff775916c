/*
 * Binds the Bluetooth-permission prompt layout: a LinearLayout root with allow and deny buttons, a
 * title, a description and an icon. inflate builds the tree and passes it to bind, which checks
 * all five children in order. The binding exposes the root, both buttons and both text views; the
 * icon is required to exist but is not exposed.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.lanrerex.android.R;

public final class LayoutLedgerPermissionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The button with the allow id; it is non-null in every binding, because bind throws before
   * constructing one when the button is missing.
   */
  @NonNull
  public final MaterialButton allow;

  /**
   * The button with the deny id; the same presence guarantee applies.
   */
  @NonNull
  public final MaterialButton deny;

  /**
   * The description text view; its presence is checked third.
   */
  @NonNull
  public final TextView descriptionNoBluetoothAccess;

  /**
   * The title text view; it is checked last, so it is reported only when the four earlier children
   * all exist.
   */
  @NonNull
  public final TextView titleNoBluetoothAccess;

  public LayoutLedgerPermissionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton allow, @NonNull MaterialButton deny,
      @NonNull TextView descriptionNoBluetoothAccess, @NonNull TextView titleNoBluetoothAccess) {
    this.rootView = rootView;
    this.allow = allow;
    this.deny = deny;
    this.descriptionNoBluetoothAccess = descriptionNoBluetoothAccess;
    this.titleNoBluetoothAccess = titleNoBluetoothAccess;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLedgerPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, when requested, happens in the next step.
    View root = inflater.inflate(R.layout.layout_ledger_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, but its root must be a LinearLayout or the final cast
   * throws ClassCastException.
   */
  @NonNull
  public static LayoutLedgerPermissionsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.allow;
      MaterialButton allow = ViewBindings.findChildViewById(rootView, id);
      if (allow == null) {
        break missingId;
      }

      id = R.id.deny;
      MaterialButton deny = ViewBindings.findChildViewById(rootView, id);
      if (deny == null) {
        break missingId;
      }

      id = R.id.description_no_bluetooth_access;
      TextView descriptionNoBluetoothAccess = ViewBindings.findChildViewById(rootView, id);
      if (descriptionNoBluetoothAccess == null) {
        break missingId;
      }

      // The icon must be present for binding to succeed, even though no field holds it.
      id = R.id.no_bluetooth_access_icon;
      ImageView noBluetoothAccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (noBluetoothAccessIcon == null) {
        break missingId;
      }

      id = R.id.title_no_bluetooth_access;
      TextView titleNoBluetoothAccess = ViewBindings.findChildViewById(rootView, id);
      if (titleNoBluetoothAccess == null) {
        break missingId;
      }

      // The constructor order is root, allow, deny, description, title; the icon is omitted.
      return new LayoutLedgerPermissionsBinding((LinearLayout) rootView, allow, deny,
          descriptionNoBluetoothAccess, titleNoBluetoothAccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a LinearLayout holding an address text and a QR image, either by inflating the address_qr
 * layout or by binding a view that already exists. inflate only creates and optionally attaches
 * the root, then delegates to bind, so both paths share the same checks. FragmentContactQrBinding
 * calls bind on its qr_to_share view.
 */
package io.lanrerex.android.feature.addressbook.impl.databinding;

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

import io.lanrerex.android.R;

public final class AddressQrBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView qr;

  /**
   * The constructor takes qr first, ahead of the root and unlike the field order, so callers must
   * pass arguments in this order.
   */
  public AddressQrBinding(@NonNull ImageView qr, @NonNull LinearLayout rootView,
      @NonNull TextView address) {
    this.rootView = rootView;
    this.address = address;
    this.qr = qr;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressQrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.qr;
      ImageView qr = ViewBindings.findChildViewById(rootView, id);
      if (qr == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new AddressQrBinding(qr, (LinearLayout) rootView, address);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

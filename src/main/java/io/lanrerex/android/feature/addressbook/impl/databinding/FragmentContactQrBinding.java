/*
 * Inflates the fragment_contact_qr layout and binds a share button plus a nested AddressQrBinding,
 * built from the included qr_to_share view, under a FrameLayout root. The nested view is first
 * found by id, then handed to AddressQrBinding.bind. That call checks its own address and qr
 * children before share_btn is looked up.
 */
package io.lanrerex.android.feature.addressbook.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.lanrerex.android.R;

public final class FragmentContactQrBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AddressQrBinding qrToShare;

  @NonNull
  public final MaterialButton shareButton;

  public FragmentContactQrBinding(@NonNull FrameLayout rootView, @NonNull AddressQrBinding qrToShare,
      @NonNull MaterialButton shareButton) {
    this.rootView = rootView;
    this.qrToShare = qrToShare;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.qr_to_share;
      View qrToShare = ViewBindings.findChildViewById(root, id);
      if (qrToShare == null) {
        break missingId;
      }
      // A failure inside AddressQrBinding.bind throws its own NullPointerException naming address
      // or qr. It escapes before share_btn is checked and never reaches the error path below.
      AddressQrBinding binding_qrToShare = AddressQrBinding.bind(qrToShare);

      id = R.id.share_btn;
      MaterialButton shareButton = ViewBindings.findChildViewById(root, id);
      if (shareButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast, otherwise ClassCastException is thrown.
      return new FragmentContactQrBinding((FrameLayout) root, binding_qrToShare, shareButton);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

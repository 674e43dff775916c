/*
 * Inflates the fragment_address_contact_picker layout and binds its single required child, the
 * addresses RecyclerView, under a LinearLayout root. inflate either returns a complete binding or
 * throws.
 */
package io.lanrerex.android.feature.addressbook.impl.databinding;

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

public final class FragmentAddressContactPickerBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView addresses;

  public FragmentAddressContactPickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addresses) {
    this.rootView = rootView;
    this.addresses = addresses;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressContactPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attachment follows attachToParent, and a true
    // value needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_address_contact_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // With one lookup the block can break only on addresses, so a failure always names
      // R.id.addresses. A view with that id that is not a RecyclerView throws ClassCastException
      // instead.
      id = R.id.addresses;
      RecyclerView addresses = ViewBindings.findChildViewById(root, id);
      if (addresses == null) {
        break missingId;
      }

      return new FragmentAddressContactPickerBinding((LinearLayout) root, addresses);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

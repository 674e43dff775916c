/*
 * Gives typed access to the btn_add and btn_create LinearLayout containers of the
 * new-address-to-contact layout. inflate requires both to exist and throws a NullPointerException
 * naming the first one missing; otherwise it returns a binding around the LinearLayout root, which
 * getRoot hands back.
 */
package io.lanrerex.android.feature.addressbook.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class FragmentNewAddressToContactBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout btnAdd;

  public final LinearLayout btnCreate;

  public FragmentNewAddressToContactBinding(LinearLayout rootView,
      LinearLayout btnAdd, LinearLayout btnCreate) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCreate = btnCreate;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentNewAddressToContactBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_new_address_to_contact, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // Lookup order decides which ID the error reports: if both children are absent, the message
      // names btn_add because its check runs first.
      id = R.id.btn_add;
      LinearLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_create;
      LinearLayout btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentNewAddressToContactBinding((LinearLayout) rootView, btnAdd, btnCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

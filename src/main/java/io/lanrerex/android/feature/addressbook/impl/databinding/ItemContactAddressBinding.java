/*
 * Binds the item_contact_address layout: two TextInputView fields for edt_address and
 * edt_address_name and a remove image, all under a ConstraintLayout root. inflate finds them in
 * that order and throws a NullPointerException with the resource name of the first one missing;
 * getRoot returns the root.
 */
package io.lanrerex.android.feature.addressbook.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.TextInputView;

public final class ItemContactAddressBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextInputView edtAddress;

  public final TextInputView edtAddressName;

  public final ImageView remove;

  /**
   * Fields are assigned straight from the arguments, and nothing here checks them for null, so
   * only inflate guarantees non-null children.
   */
  public ItemContactAddressBinding(ConstraintLayout rootView,
      TextInputView edtAddress, TextInputView edtAddressName,
      ImageView remove) {
    this.rootView = rootView;
    this.edtAddress = edtAddress;
    this.edtAddressName = edtAddressName;
    this.remove = remove;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemContactAddressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_contact_address, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // If a view with this id exists but is not a TextInputView, the assignment throws a
      // ClassCastException rather than reaching the null check; a null result means no descendant
      // has the id.
      id = R.id.edt_address;
      TextInputView edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_address_name;
      TextInputView edtAddressName = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressName == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      return new ItemContactAddressBinding((ConstraintLayout) rootView, edtAddress, edtAddressName,
          remove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_address_book_empty layout, exposing its create_contact button and subtitle text
 * under a LinearLayout root. inflate checks create_contact and then subtitle, and throws a
 * NullPointerException naming the first one missing; getRoot returns the root.
 */
package io.lanrerex.android.feature.addressbook.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemAddressBookEmptyBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialButton createContact;

  public final TextView subtitle;

  public ItemAddressBookEmptyBinding(LinearLayout rootView,
      MaterialButton createContact, TextView subtitle) {
    this.rootView = rootView;
    this.createContact = createContact;
    this.subtitle = subtitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemAddressBookEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_address_book_empty, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the view is added to parent before the checks, so a failed
      // check leaves it attached; parent must be non-null in that case.
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.create_contact;
      MaterialButton createContact = ViewBindings.findChildViewById(rootView, id);
      if (createContact == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ItemAddressBookEmptyBinding((LinearLayout) rootView, createContact, subtitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message, in the
    // form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_add_new_address layout, whose root is itself a TextView and needs no child
 * lookups; inflate optionally attaches it to parent and wraps it, and getRoot returns it.
 */
package io.lanrerex.android.feature.addressbook.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class ItemAddNewAddressBinding implements ViewBinding {
  public final TextView rootView;

  public ItemAddNewAddressBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemAddNewAddressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_add_new_address, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root element to be a TextView; otherwise a ClassCastException
    // is thrown.
    return new ItemAddNewAddressBinding((TextView) rootView);
  }
}

/*
 * Wraps the item_address_book_nothing_found layout, whose LinearLayout root is the only view kept;
 * inflate needs no child lookups, and getRoot returns that root.
 */
package io.lanrerex.android.feature.addressbook.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class ItemAddressBookNothingFoundBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ItemAddressBookNothingFoundBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemAddressBookNothingFoundBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_address_book_nothing_found, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the inflated root to be a LinearLayout; otherwise a ClassCastException is
    // thrown.
    return new ItemAddressBookNothingFoundBinding((LinearLayout) rootView);
  }
}

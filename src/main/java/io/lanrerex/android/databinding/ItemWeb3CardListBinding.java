/*
 * Binds a layout made of a single RecyclerView, which is both the root and the only view exposed;
 * inflate performs no child lookups.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class ItemWeb3CardListBinding implements ViewBinding {
  public final RecyclerView root;

  public ItemWeb3CardListBinding(RecyclerView root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ItemWeb3CardListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_web3_card_list, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // The null check runs before the cast below and names the variable in the exception message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root element must be a RecyclerView, otherwise this cast throws
    // ClassCastException.
    return new ItemWeb3CardListBinding((RecyclerView) rootView);
  }
}

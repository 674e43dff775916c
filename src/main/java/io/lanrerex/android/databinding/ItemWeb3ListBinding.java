/*
 * Binds a layout made of one RecyclerView, returned as both the root and the binding's only view;
 * inflate looks up no children.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class ItemWeb3ListBinding implements ViewBinding {
  public final RecyclerView root;

  public ItemWeb3ListBinding(RecyclerView root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ItemWeb3ListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_web3_list, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root element to be a RecyclerView and throws
    // ClassCastException otherwise.
    return new ItemWeb3ListBinding((RecyclerView) rootView);
  }
}

/*
 * Wraps a layout whose root is a RecyclerView, exposing that one view under two fields.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class ItemHdWalletGroupBinding implements ViewBinding {

  public final RecyclerView rootView;

  public final RecyclerView groupRecycler;

  /**
   * No check here ties the two arguments together; inflate passes the same view for both.
   */
  public ItemHdWalletGroupBinding(RecyclerView rootView, RecyclerView groupRecycler) {
    this.rootView = rootView;
    this.groupRecycler = groupRecycler;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemHdWalletGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hd_wallet_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws with message rootView before the cast if the inflater returned null.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is also the recycler exposed by this binding.
    RecyclerView groupRecycler = (RecyclerView) root;

    // Passing the same reference twice makes rootView and groupRecycler identical, so changes made
    // through either field affect one view.
    return new ItemHdWalletGroupBinding(groupRecycler, groupRecycler);
  }
}

/*
 * Binds item_token_details_load_more, whose root is itself a MaterialButton. No children are
 * looked up, so inflate only checks and casts the inflated root.
 */
package io.lanrerex.android.feature.token_details.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import io.lanrerex.android.R;

public final class ItemTokenDetailsLoadMoreBinding implements ViewBinding {
  public final MaterialButton rootView;

  public ItemTokenDetailsLoadMoreBinding(MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemTokenDetailsLoadMoreBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent provides layout params, and it must be non-null if attachToParent is true.
    View rootView = inflater.inflate(R.layout.item_token_details_load_more, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaterialButton throws ClassCastException here.
    return new ItemTokenDetailsLoadMoreBinding((MaterialButton) rootView);
  }
}

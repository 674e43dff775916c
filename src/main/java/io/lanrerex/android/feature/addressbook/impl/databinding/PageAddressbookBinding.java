/*
 * Inflates the address-book page layout, whose root is itself a RecyclerView, and wraps that root
 * in a ViewBinding without searching for any child views.
 */
package io.lanrerex.android.feature.addressbook.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class PageAddressbookBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  public PageAddressbookBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PageAddressbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is decided separately by
    // attachToParent.
    View root = inflater.inflate(R.layout.page_addressbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // This check runs before the cast, and a null root is reported with the plain message rootView
    // rather than a resource name.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's top element to be a RecyclerView; any other root type fails
    // here with ClassCastException.
    return new PageAddressbookBinding((RecyclerView) root);
  }
}

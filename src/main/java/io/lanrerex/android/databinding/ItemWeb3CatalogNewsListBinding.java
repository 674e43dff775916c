/*
 * Binds a layout whose root is a ViewPager2 and exposes that same pager under two fields. inflate
 * does no child lookups, since the pager is the root itself.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class ItemWeb3CatalogNewsListBinding implements ViewBinding {
  public final ViewPager2 root;

  public final ViewPager2 viewPager;

  public ItemWeb3CatalogNewsListBinding(ViewPager2 root,
      ViewPager2 viewPager) {
    this.root = root;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ItemWeb3CatalogNewsListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_web3_catalog_news_list, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Checked before the cast so that a null root fails with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the pager.
    ViewPager2 viewPager = (ViewPager2) rootView;

    // Passing the same object twice makes root and viewPager identical references.
    return new ItemWeb3CatalogNewsListBinding(viewPager, viewPager);
  }
}

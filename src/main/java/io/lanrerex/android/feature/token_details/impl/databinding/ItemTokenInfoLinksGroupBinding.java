/*
 * Binds item_token_info_links_group, whose root is a TokenInfoLinksChipGroup. inflate performs no
 * child lookups. It only checks the inflated root for null, casts it and wraps it.
 */
package io.lanrerex.android.feature.token_details.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;
import io.lanrerex.android.feature.token_details.impl.presentation.info.TokenInfoLinksChipGroup;

public final class ItemTokenInfoLinksGroupBinding implements ViewBinding {
  public final TokenInfoLinksChipGroup rootView;

  public ItemTokenInfoLinksGroupBinding(TokenInfoLinksChipGroup rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemTokenInfoLinksGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, and it must be non-null when attachToParent is true.
    View rootView = inflater.inflate(R.layout.item_token_info_links_group, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException at this cast.
    return new ItemTokenInfoLinksGroupBinding((TokenInfoLinksChipGroup) rootView);
  }
}

/*
 * Binds the fragment_fiat_picker layout to typed fields for a toolbar, a close icon and a list.
 * inflate creates the tree, then looks up appbar, close and fiat_list in that order. It stops at
 * the first one that is absent and throws with that view's resource name. A returned binding
 * therefore has every field non-null, and getRoot gives back the outer LinearLayout.
 */
package io.lanrerex.android.feature.fiat.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.AppToolbar;

public final class FragmentSoldeMexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar appbar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView fiatList;

  /**
   * The parameter order (close, root, list, toolbar) differs from the field order, so callers must
   * follow this signature; inflate passes its arguments in this order.
   */
  public FragmentSoldeMexBinding(@NonNull ImageView close, @NonNull LinearLayout rootView,
      @NonNull RecyclerView fiatList, @NonNull AppToolbar appbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.close = close;
    this.fiatList = fiatList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoldeMexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fiat_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Lookups run in order and each one sets id first, so if close is missing the block exits with
    // id = R.id.close, fiat_list is never searched, and the message names close.
    missingId: {
      id = R.id.appbar;
      AppToolbar appbar = (AppToolbar) ViewBindings.findChildViewById(root, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(root, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fiat_list;
      RecyclerView fiatList = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (fiatList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one, or this line
      // throws ClassCastException.
      return new FragmentSoldeMexBinding(close, (LinearLayout) root, fiatList, appbar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

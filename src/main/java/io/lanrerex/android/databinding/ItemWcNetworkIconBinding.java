/*
 * Binds a small layout whose root is a FrameLayout holding one required ImageView. inflate looks
 * up that single child directly and throws with its resource name when it is absent, so no labeled
 * block is needed.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemWcNetworkIconBinding implements ViewBinding {
  public final FrameLayout root;

  public final ImageView icon;

  public ItemWcNetworkIconBinding(FrameLayout root, ImageView icon) {
    this.root = root;
    this.icon = icon;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ItemWcNetworkIconBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_wc_network_icon, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }

    ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
    if (icon == null) {
      String missingId = rootView.getResources().getResourceName(R.id.icon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout's root element is a FrameLayout; any other root type makes it
    // fail with a ClassCastException.
    return new ItemWcNetworkIconBinding((FrameLayout) rootView, icon);
  }
}

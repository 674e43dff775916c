/*
 * Wraps an inflated header layout in an object holding typed references to its root
 * ConstraintLayout, a RecyclerView and a TextView. inflate builds the view tree and optionally
 * adds it to the parent. It then resolves each required child in turn and either returns the
 * binding or throws, naming the first child id it could not find.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemWcConnectHeaderBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final RecyclerView supportedNetworks;

  public final TextView unsupportedNetworksHeader;

  public ItemWcConnectHeaderBinding(ConstraintLayout root,
      RecyclerView supportedNetworks, TextView unsupportedNetworksHeader) {
    this.root = root;
    this.supportedNetworks = supportedNetworks;
    this.unsupportedNetworksHeader = unsupportedNetworksHeader;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ItemWcConnectHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root's layout params be built for that
    // parent, while attaching is left to the check below.
    View rootView = inflater.inflate(R.layout.item_wc_connect_header, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // A failed lookup breaks out of this block with id still set to the id that failed, so the
    // error below reports, say, unsupported_networks_header when only that view is absent.
    missingId: {
      id = R.id.supported_networks;
      RecyclerView supportedNetworks = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (supportedNetworks == null) {
        break missingId;
      }

      id = R.id.unsupported_networks_header;
      TextView unsupportedNetworksHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unsupportedNetworksHeader == null) {
        break missingId;
      }

      return new ItemWcConnectHeaderBinding((ConstraintLayout) rootView, supportedNetworks,
          unsupportedNetworksHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

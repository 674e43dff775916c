/*
 * Binds the markets dialog layout. inflate builds the view tree, checks that its single required
 * child exists, and wraps the LinearLayout root together with that list, otherwise throwing an
 * error that names the missing id.
 */
package io.lanrerex.android.feature.nft.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class DialogNftMarketsBinding implements ViewBinding {
  public final LinearLayout root;

  /**
   * Holds the view with id recyclerView, since the field name differs from the id.
   */
  public final RecyclerView marketsList;

  public DialogNftMarketsBinding(LinearLayout root,
      RecyclerView marketsList) {
    this.root = root;
    this.marketsList = marketsList;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static DialogNftMarketsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the binding decides on attachment; with attachToParent true, parent
    // must be non-null or addView throws.
    View rootView = inflater.inflate(R.layout.dialog_nft_markets, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int viewId;
    missingId: {
      viewId = R.id.recyclerView;
      RecyclerView marketsList = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (marketsList == null) {
        break missingId;
      }

      return new DialogNftMarketsBinding((LinearLayout) rootView, marketsList);
    }
    // Reached only through the break, with viewId naming the missing view in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the tab_assets layout and collects four required children under an ExtendedFrameLayout
 * root: the recycler, a shadow view, a shimmer placeholder and the custom swipe-refresh layout.
 * inflate looks each child up by id, in a fixed order, inside a labeled block. The first one
 * missing breaks out, and its id becomes the error message, so a binding is built only when all
 * four are found.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.ExtendedFrameLayout;
import io.lanrerex.android.design.customViews.mainpullrefresh.CustomSwipeRefreshLayout;
import io.lanrerex.android.utils.shimmer.ShimmerView;

public final class TabAssetsBinding implements ViewBinding {

  @NonNull
  public final ExtendedFrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final ShimmerView shimmerView;

  @NonNull
  public final CustomSwipeRefreshLayout swipeRefreshLayout;

  public TabAssetsBinding(@NonNull ExtendedFrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull View shadowView,
      @NonNull ShimmerView shimmerView, @NonNull CustomSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.shadowView = shadowView;
    this.shimmerView = shimmerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.tab_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // The generic lookup casts to RecyclerView, so a view with this id but another type throws
      // ClassCastException here instead of the missing-view error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(root, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerView shimmerView = ViewBindings.findChildViewById(root, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      CustomSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(root, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new TabAssetsBinding((ExtendedFrameLayout) root, recyclerView, shadowView,
          shimmerView, swipeRefreshLayout);
    }
    // Example: if recyclerView and shadowView are found but shimmerView is not, id is
    // R.id.shimmerView and the message ends with its full resource name, package:id/shimmerView.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

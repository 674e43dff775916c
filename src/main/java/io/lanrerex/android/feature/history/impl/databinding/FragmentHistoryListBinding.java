/*
 * Binds the history list screen: inflate builds R.layout.fragment_history_list, looks up each
 * required child by id and passes them to the constructor, which stores them in public final
 * fields that callers use directly. The lookups run in a fixed order inside a labeled block. The
 * first one that returns null breaks out to a NullPointerException naming that id, so inflate
 * never builds a binding with a missing view. getRoot returns the ConstraintLayout root that the
 * screen shows.
 */
package io.lanrerex.android.feature.history.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.recycler.pull.PullToRefreshRecyclerViewLayout;
import io.lanrerex.android.feature.toolbar.NetworkWalletToolbar;
import io.lanrerex.android.presentation.base.bottomnavigation.BottomNavigationView;

public final class FragmentHistoryListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View emptyWalletsLayout;

  public final RecyclerView filtersRecyclerView;

  public final LinearLayout headerLayout;

  public final View networkNotSupportedLayout;

  public final PullToRefreshRecyclerViewLayout recyclerViewLayout;

  public final View restrictedWalletLayout;

  public final NetworkWalletToolbar toolbar;

  /**
   * Assigns each view as given without checking for null; only the inflate path guarantees that
   * every argument is a found view.
   */
  public FragmentHistoryListBinding(ConstraintLayout rootView, View emptyWalletsLayout,
      RecyclerView filtersRecyclerView, LinearLayout headerLayout, View networkNotSupportedLayout,
      PullToRefreshRecyclerViewLayout recyclerViewLayout, View restrictedWalletLayout,
      NetworkWalletToolbar toolbar) {
    this.rootView = rootView;
    this.emptyWalletsLayout = emptyWalletsLayout;
    this.filtersRecyclerView = filtersRecyclerView;
    this.headerLayout = headerLayout;
    this.networkNotSupportedLayout = networkNotSupportedLayout;
    this.recyclerViewLayout = recyclerViewLayout;
    this.restrictedWalletLayout = restrictedWalletLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout params from the
    // parent, while inflate still returns the inflated view rather than the parent; attaching is
    // done separately below.
    View rootView = inflater.inflate(R.layout.fragment_history_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.bottomNavigationView;
      // A missing bottom navigation view also ends the lookup with the exception below.
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.emptyWalletsLayout;
      View emptyWalletsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyWalletsLayout == null) {
        break missingId;
      }

      id = R.id.filtersRecyclerView;
      RecyclerView filtersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filtersRecyclerView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.networkNotSupportedLayout;
      View networkNotSupportedLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkNotSupportedLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewLayout;
      PullToRefreshRecyclerViewLayout recyclerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLayout == null) {
        break missingId;
      }

      id = R.id.restrictedWalletLayout;
      View restrictedWalletLayout = ViewBindings.findChildViewById(rootView, id);
      if (restrictedWalletLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NetworkWalletToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentHistoryListBinding((ConstraintLayout) rootView, emptyWalletsLayout,
          filtersRecyclerView, headerLayout, networkNotSupportedLayout, recyclerViewLayout,
          restrictedWalletLayout, toolbar);
    }
    // Reached only via break. For example, if R.id.headerLayout is not found, the message is the
    // prefix followed by that id's full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

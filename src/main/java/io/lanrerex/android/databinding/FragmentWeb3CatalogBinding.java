/*
 * Inflates the web3 catalog layout and binds its header bar, toolbar, title text, search text and
 * list into final fields. inflate checks each required ID in turn inside a labeled block. The
 * first null result breaks out to code that throws a NullPointerException naming the missing ID.
 * Otherwise it casts the root to FrameLayout and builds the binding.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;
import io.lanrerex.android.presentation.base.bottomnavigation.BottomNavigationView;

public final class FragmentWeb3CatalogBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView exploreTitleText;

  public final AppBarLayout headerLayout;

  public final RecyclerView recyclerView;

  public final TextView searchTextView;

  public final Toolbar toolbar;

  public FragmentWeb3CatalogBinding(FrameLayout rootView, TextView exploreTitleText,
      AppBarLayout headerLayout, RecyclerView recyclerView, TextView searchTextView, Toolbar toolbar) {
    this.rootView = rootView;
    this.exploreTitleText = exploreTitleText;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.searchTextView = searchTextView;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentWeb3CatalogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params but is not attached here. The attach happens only when the
    // flag asks for it, and fails if parent is null.
    View rootView = inflater.inflate(R.layout.fragment_web3_catalog, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Tracks the ID being looked up, so the error path reports the first missing view in lookup
    // order.
    int id;
    missingId: {
      // Required but not stored: a layout without this view makes inflate throw, even though no
      // field holds it.
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.explore_title_text;
      TextView exploreTitleText = ViewBindings.findChildViewById(rootView, id);
      if (exploreTitleText == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      AppBarLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchTextView;
      TextView searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The Toolbar class is the AndroidX appcompat one, so the layout element must be that type
      // for the assignment to succeed.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when all six lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentWeb3CatalogBinding((FrameLayout) rootView, exploreTitleText, headerLayout,
          recyclerView, searchTextView, toolbar);
    }
    // Converts the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_seed_phrase layout: inflate() finds the recycler_view list and a toolbar
 * under the LinearLayout root, keeps the list and the root, and fails with a NullPointerException
 * naming the first id it cannot find.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.AppToolbar;

public final class FragmentSeedPhraseBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Holds the view whose id is recycler_view.
   */
  public final RecyclerView recyclerView;

  public FragmentSeedPhraseBinding(LinearLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentSeedPhraseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens below when attachToParent is
    // true.
    View rootView = inflater.inflate(R.layout.fragment_seed_phrase, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The toolbar must exist but gets no field in the binding.
      id = R.id.toolbar;
      AppToolbar toolbar = (AppToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout as the layout's top element.
      return new FragmentSeedPhraseBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

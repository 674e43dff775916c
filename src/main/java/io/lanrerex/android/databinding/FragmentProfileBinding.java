/*
 * Binds the fragment_profile layout: inflate() creates the view tree, requires
 * bottomNavigationView, profileRecyclerView, profileToolbar and peltedor_view below the
 * LinearLayout root, and passes all of them except the bottom navigation view to the constructor.
 * Lookups run in that order, and the first one that finds nothing ends the checks with a
 * NullPointerException carrying its resource name.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fentavio.peltedor.PeltedorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.AppToolbar;
import io.lanrerex.android.presentation.base.bottomnavigation.BottomNavigationView;

public final class FragmentProfileBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView profileRecyclerView;

  /**
   * Holds the view whose id is profileToolbar; the field name does not follow the id.
   */
  public final AppToolbar toolbar;

  public final PeltedorView peltedorView;

  /**
   * Stores the references as given; only inflate() checks them for null.
   */
  public FragmentProfileBinding(LinearLayout rootView,
      RecyclerView profileRecyclerView, AppToolbar toolbar,
      PeltedorView peltedorView) {
    this.rootView = rootView;
    this.profileRecyclerView = profileRecyclerView;
    this.toolbar = toolbar;
    this.peltedorView = peltedorView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // Checked first, so its absence is reported ahead of any other. The binding keeps no field
      // for it.
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.profileRecyclerView;
      RecyclerView profileRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (profileRecyclerView == null) {
        break missingId;
      }

      id = R.id.profileToolbar;
      AppToolbar toolbar = (AppToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.peltedor_view;
      PeltedorView peltedorView = (PeltedorView) ViewBindings.findChildViewById(rootView, id);
      if (peltedorView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout as the layout's top element.
      return new FragmentProfileBinding((LinearLayout) rootView, profileRecyclerView, toolbar,
          peltedorView);
    }
    // The labelled block is left only by a break, so id here is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

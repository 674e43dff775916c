/*
 * Gives typed access to the fragment_assets_view_settings layout: a ConstraintLayout root holding
 * an add-token image view, a RecyclerView and an AppToolbar. inflate builds the tree and attaches
 * it to the parent only when asked. It then looks up the three IDs in turn and throws an exception
 * naming the first absent one; otherwise all three are stored.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.AppToolbar;

public final class FragmentAssetsViewSettingsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView addTokenButton;

  public final RecyclerView recyclerView;

  public final AppToolbar toolbar;

  public FragmentAssetsViewSettingsBinding(ConstraintLayout rootView,
      AppCompatImageView addTokenButton, RecyclerView recyclerView, AppToolbar toolbar) {
    this.rootView = rootView;
    this.addTokenButton = addTokenButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentAssetsViewSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false gives the root layout parameters for
    // that parent. The return value stays the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_assets_view_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.add_token_button;
      AppCompatImageView addTokenButton = ViewBindings.findChildViewById(root, id);
      if (addTokenButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      // Each argument passed a null check above, so a binding built here never holds a null view.
      return new FragmentAssetsViewSettingsBinding((ConstraintLayout) root, addTokenButton,
          recyclerView, toolbar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

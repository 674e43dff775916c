/*
 * Binds the fragment_token_details layout. inflate looks up its child IDs under the root
 * LinearLayout in a fixed order and returns a holder with the buttons container, favourite and
 * menu image buttons, list, send and swap buttons, and toolbar container. The first ID that cannot
 * be found ends inflation with a NullPointerException naming it. As a result, every field of a
 * returned binding refers to a view in the same inflated tree.
 */
package io.lanrerex.android.feature.token_details.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.AppToolbar;

public final class FragmentTokenDetailsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout buttonsContainer;

  public final ImageButton favoriteButton;

  public final ImageButton menuButton;

  public final RecyclerView recyclerView;

  public final MaterialButton sendButton;

  public final MaterialButton swapButton;

  public final FrameLayout toolbarContainer;

  /**
   * Only stores the references. No lookup or null check happens here, unlike inflate.
   */
  public FragmentTokenDetailsBinding(LinearLayout rootView,
      LinearLayout buttonsContainer, ImageButton favoriteButton,
      ImageButton menuButton, RecyclerView recyclerView,
      MaterialButton sendButton, MaterialButton swapButton,
      FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.favoriteButton = favoriteButton;
    this.menuButton = menuButton;
    this.recyclerView = recyclerView;
    this.sendButton = sendButton;
    this.swapButton = swapButton;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentTokenDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the view being attached, and attachment is
    // explicit below. parent must be non-null when attachToParent is true.
    View rootView = inflater.inflate(R.layout.fragment_token_details, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups stop at the first failure. For example, if both send_button and toolbar are absent,
    // id still holds R.id.send_button at the throw, so only that name is reported.
    missingId: {
      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.favoriteButton;
      // findChildViewById is generic, so its result is cast to ImageButton on assignment. A view
      // with this ID but another type throws ClassCastException rather than yielding null.
      ImageButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.send_button;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.swap_button;
      MaterialButton swapButton = ViewBindings.findChildViewById(rootView, id);
      if (swapButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentTokenDetailsBinding((LinearLayout) rootView, buttonsContainer, favoriteButton,
          menuButton, recyclerView, sendButton, swapButton, toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

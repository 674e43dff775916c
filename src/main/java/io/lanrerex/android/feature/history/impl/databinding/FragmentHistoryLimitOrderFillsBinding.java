/*
 * Binds the fragment_history_limit_order_fills layout to typed fields for its back button, header
 * views, title and subtitle texts, loading shimmer, error placeholder and list. inflate inflates
 * the layout, attaches it when asked, then looks up eight children in a fixed order. A missing
 * child ends the method with a NullPointerException naming its id. When all are found, they are
 * passed with the ConstraintLayout root to the constructor.
 */
package io.lanrerex.android.feature.history.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.PlaceholderView;
import io.lanrerex.android.utils.shimmer.ShimmerView;

/**
 * Holds the root and eight child views as final fields; none is reassigned after construction.
 */
public final class FragmentHistoryLimitOrderFillsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final PlaceholderView errorPlaceholderView;

  /**
   * Typed only as View, so the lookup accepts any view class under this id and callers get only
   * View methods.
   */
  @NonNull
  public final View headerBackgroundView;

  @NonNull
  public final Space headerBottomSpace;

  /**
   * The field is typed ShimmerView, so the view under R.id.loadingView must be that class or the
   * assignment in inflate throws ClassCastException.
   */
  @NonNull
  public final ShimmerView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns each argument without checks; inflate calls this only after every lookup has
   * succeeded.
   */
  public FragmentHistoryLimitOrderFillsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull PlaceholderView errorPlaceholderView,
      @NonNull View headerBackgroundView, @NonNull Space headerBottomSpace,
      @NonNull ShimmerView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.errorPlaceholderView = errorPlaceholderView;
    this.headerBackgroundView = headerBackgroundView;
    this.headerBottomSpace = headerBottomSpace;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because with true it receives the new
   * root through addView.
   */
  @NonNull
  public static FragmentHistoryLimitOrderFillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false while still passing parent gives the root layout params from
    // parent and keeps the returned view as the inflated root, not the parent.
    View rootView = inflater.inflate(R.layout.fragment_history_limit_order_fills, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each check that fails breaks out of this labelled block before the return, leaving id
    // holding the id of the view that could not be found.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.errorPlaceholderView;
      PlaceholderView errorPlaceholderView = ViewBindings.findChildViewById(rootView, id);
      if (errorPlaceholderView == null) {
        break missingId;
      }

      id = R.id.headerBackgroundView;
      View headerBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (headerBackgroundView == null) {
        break missingId;
      }

      id = R.id.headerBottomSpace;
      Space headerBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (headerBottomSpace == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ShimmerView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The id is shared by name with recyclerView in other layouts of this package, but the
      // lookup searches only under this layout's root.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast has no check and assumes a
      // ConstraintLayout root element.
      return new FragmentHistoryLimitOrderFillsBinding((ConstraintLayout) rootView, backButton,
          errorPlaceholderView, headerBackgroundView, headerBottomSpace, loadingView, recyclerView,
          subtitleText, titleText);
    }
    // Only the first missing id in lookup order is reported: if backButton and titleText are both
    // absent, backButton is checked first and its resource name alone appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_history_details_new layout to typed fields for its header, status texts,
 * shimmer views, error placeholder, list and action buttons. inflate inflates the layout and
 * attaches it when asked. It then looks up nineteen children by id, one after another, inside a
 * labelled block. A missing child breaks out to an exception naming its id. When all are present,
 * seventeen of them plus the ConstraintLayout root go to the constructor, and the two barriers
 * that were checked are dropped.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.PlaceholderView;
import io.lanrerex.android.utils.shimmer.ShimmerView;

/**
 * Holds the root and seventeen child views as final fields, each assigned once in the constructor.
 */
public final class FragmentHistoryDetailsNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * buttonsDivider and headerBackgroundView are typed only as View, so any view class with these
   * ids passes the lookup, and callers get no subtype methods on them.
   */
  @NonNull
  public final View buttonsDivider;

  @NonNull
  public final TextView cancelButton;

  /**
   * contentShimmerView and headerShimmerView share the ShimmerView type; this class only holds
   * them and starts no animation.
   */
  @NonNull
  public final ShimmerView contentShimmerView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final PlaceholderView errorPlaceholderView;

  @NonNull
  public final View headerBackgroundView;

  @NonNull
  public final Space headerBottomSpace;

  /**
   * A ConstraintLayout Group applies the visibility set on it to the views it references, so one
   * call can show or hide the whole referenced set at once.
   */
  @NonNull
  public final Group headerGroup;

  @NonNull
  public final ShimmerView headerShimmerView;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextView primaryButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView secondaryButton;

  @NonNull
  public final TextView speedUpButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns every argument without checks; the non-null guarantee comes from inflate, which calls
   * this only after all lookups succeed.
   */
  public FragmentHistoryDetailsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull View buttonsDivider, @NonNull TextView cancelButton,
      @NonNull ShimmerView contentShimmerView, @NonNull TextView dateText,
      @NonNull PlaceholderView errorPlaceholderView, @NonNull View headerBackgroundView,
      @NonNull Space headerBottomSpace, @NonNull Group headerGroup,
      @NonNull ShimmerView headerShimmerView, @NonNull ImageView menuButton,
      @NonNull TextView primaryButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView secondaryButton, @NonNull TextView speedUpButton,
      @NonNull TextView statusText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonsDivider = buttonsDivider;
    this.cancelButton = cancelButton;
    this.contentShimmerView = contentShimmerView;
    this.dateText = dateText;
    this.errorPlaceholderView = errorPlaceholderView;
    this.headerBackgroundView = headerBackgroundView;
    this.headerBottomSpace = headerBottomSpace;
    this.headerGroup = headerGroup;
    this.headerShimmerView = headerShimmerView;
    this.menuButton = menuButton;
    this.primaryButton = primaryButton;
    this.recyclerView = recyclerView;
    this.secondaryButton = secondaryButton;
    this.speedUpButton = speedUpButton;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, since with true it is the receiver of
   * addView below.
   */
  @NonNull
  public static FragmentHistoryDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent while keeping the
    // returned view as the inflated root.
    View rootView = inflater.inflate(R.layout.fragment_history_details_new, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, so whichever check breaks out of this block
    // leaves id naming the child that was not found.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonsDivider;
      View buttonsDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonsDivider == null) {
        break missingId;
      }

      // This barrier is required for inflate to succeed but is not kept in a field or passed on.
      id = R.id.buttonsTopBarrier;
      Barrier buttonsTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonsTopBarrier == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.contentShimmerView;
      ShimmerView contentShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (contentShimmerView == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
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

      // As with buttonsTopBarrier, this barrier is checked for presence only and then discarded.
      id = R.id.headerContentBottomBarrier;
      Barrier headerContentBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerContentBottomBarrier == null) {
        break missingId;
      }

      id = R.id.headerGroup;
      Group headerGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerGroup == null) {
        break missingId;
      }

      id = R.id.headerShimmerView;
      ShimmerView headerShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (headerShimmerView == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      TextView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.speedUpButton;
      TextView speedUpButton = ViewBindings.findChildViewById(rootView, id);
      if (speedUpButton == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view; the root cast has no check and would
      // throw ClassCastException for a different root type.
      return new FragmentHistoryDetailsNewBinding((ConstraintLayout) rootView, backButton,
          buttonsDivider, cancelButton, contentShimmerView, dateText, errorPlaceholderView,
          headerBackgroundView, headerBottomSpace, headerGroup, headerShimmerView, menuButton,
          primaryButton, recyclerView, secondaryButton, speedUpButton, statusText, titleText);
    }
    // Lookup order decides the message: if both dateText and titleText are missing, dateText is
    // checked first, so id is R.id.dateText at the break and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

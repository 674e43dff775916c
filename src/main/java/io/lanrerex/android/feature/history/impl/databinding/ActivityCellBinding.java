/*
 * Binds the views of the activity_cell layout to typed fields so callers can reach them without
 * doing their own lookups. The static inflate method inflates the layout and attaches it to the
 * parent when asked. It then looks up each required child by id in a fixed order. The first child
 * it cannot find ends the method with an exception naming that id; only when every child is found
 * does it call the constructor with the root and the views, whose getRoot then returns that
 * inflated root.
 */
package io.lanrerex.android.feature.history.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

/**
 * Holds final references to the root and twelve child views, each set once in the constructor and
 * never reassigned afterwards.
 */
public final class ActivityCellBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; this is the view a caller adds to a
   * hierarchy or hands to a list as the item view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backContentImageView;

  @NonNull
  public final Flow badgesFlow;

  @NonNull
  public final Barrier badgesTopBarrier;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView frontContentImageView;

  @NonNull
  public final ImageView networkImageView;

  @NonNull
  public final TextView relatedWalletAddressText;

  @NonNull
  public final Group relatedWalletGroup;

  @NonNull
  public final ImageView relatedWalletImageView;

  @NonNull
  public final TextView relatedWalletTitleText;

  @NonNull
  public final Barrier relatedWalletTopBarrier;

  @NonNull
  public final TextView speedUpButton;

  /**
   * Stores each argument as given with no checks of its own; inflate calls it only after every
   * lookup has found a view, so instances built there keep the non-null contract.
   */
  public ActivityCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backContentImageView, @NonNull Flow badgesFlow,
      @NonNull Barrier badgesTopBarrier, @NonNull TextView cancelButton,
      @NonNull ImageView frontContentImageView, @NonNull ImageView networkImageView,
      @NonNull TextView relatedWalletAddressText, @NonNull Group relatedWalletGroup,
      @NonNull ImageView relatedWalletImageView, @NonNull TextView relatedWalletTitleText,
      @NonNull Barrier relatedWalletTopBarrier, @NonNull TextView speedUpButton) {
    this.rootView = rootView;
    this.backContentImageView = backContentImageView;
    this.badgesFlow = badgesFlow;
    this.badgesTopBarrier = badgesTopBarrier;
    this.cancelButton = cancelButton;
    this.frontContentImageView = frontContentImageView;
    this.networkImageView = networkImageView;
    this.relatedWalletAddressText = relatedWalletAddressText;
    this.relatedWalletGroup = relatedWalletGroup;
    this.relatedWalletImageView = relatedWalletImageView;
    this.relatedWalletTitleText = relatedWalletTitleText;
    this.relatedWalletTopBarrier = relatedWalletTopBarrier;
    this.speedUpButton = speedUpButton;
  }

  /**
   * Returns the same root stored at construction, typed as a plain View to meet the ViewBinding
   * interface.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent is required here because it is passed to the inflater and, when attachToParent is true,
   * receives the new root through addView. Example: inflate(inflater, list, false) returns a
   * binding whose root is not yet inside list, leaving the attach to the caller.
   */
  @NonNull
  public static ActivityCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the root from
    // parent; the explicit addView below then attaches it, so the value kept is the inflated root
    // itself and not the parent that an attaching inflate would return.
    View rootView = inflater.inflate(R.layout.activity_cell, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Labelled block: any failed lookup breaks out past the final return, with id still holding
    // the id that was missing; the block can only finish normally through that return.
    missingId: {
      id = R.id.backContentImageView;
      ImageView backContentImageView = ViewBindings.findChildViewById(rootView, id);
      if (backContentImageView == null) {
        break missingId;
      }

      id = R.id.badgesFlow;
      Flow badgesFlow = ViewBindings.findChildViewById(rootView, id);
      if (badgesFlow == null) {
        break missingId;
      }

      id = R.id.badgesTopBarrier;
      Barrier badgesTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (badgesTopBarrier == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // This barrier must be present for inflate to succeed, but it is neither kept in a field nor
      // passed to the constructor.
      id = R.id.contentImageBottomBarrier;
      Barrier contentImageBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentImageBottomBarrier == null) {
        break missingId;
      }

      id = R.id.frontContentImageView;
      ImageView frontContentImageView = ViewBindings.findChildViewById(rootView, id);
      if (frontContentImageView == null) {
        break missingId;
      }

      id = R.id.networkImageView;
      ImageView networkImageView = ViewBindings.findChildViewById(rootView, id);
      if (networkImageView == null) {
        break missingId;
      }

      id = R.id.relatedWalletAddressText;
      TextView relatedWalletAddressText = ViewBindings.findChildViewById(rootView, id);
      if (relatedWalletAddressText == null) {
        break missingId;
      }

      id = R.id.relatedWalletGroup;
      Group relatedWalletGroup = ViewBindings.findChildViewById(rootView, id);
      if (relatedWalletGroup == null) {
        break missingId;
      }

      id = R.id.relatedWalletImageView;
      ImageView relatedWalletImageView = ViewBindings.findChildViewById(rootView, id);
      if (relatedWalletImageView == null) {
        break missingId;
      }

      id = R.id.relatedWalletTitleText;
      TextView relatedWalletTitleText = ViewBindings.findChildViewById(rootView, id);
      if (relatedWalletTitleText == null) {
        break missingId;
      }

      id = R.id.relatedWalletTopBarrier;
      Barrier relatedWalletTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (relatedWalletTopBarrier == null) {
        break missingId;
      }

      // The root is cast here, before the last lookup; if the layout root were another type, this
      // throws ClassCastException rather than the missing-view exception.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.speedUpButton;
      TextView speedUpButton = ViewBindings.findChildViewById(rootView, id);
      if (speedUpButton == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed, the discarded barrier among them.
      return new ActivityCellBinding(root, backContentImageView, badgesFlow,
          badgesTopBarrier, cancelButton, frontContentImageView, networkImageView,
          relatedWalletAddressText, relatedWalletGroup, relatedWalletImageView,
          relatedWalletTitleText, relatedWalletTopBarrier, speedUpButton);
    }
    // Lookups run in a fixed order, so only the first missing id is reported: if both
    // networkImageView and speedUpButton are absent, the message names networkImageView.
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_send layout: inflate() walks a fixed list of ids under the FrameLayout root,
 * casts each view it finds to its expected class, and hands the kept views to the constructor. One
 * child, to_shimmer, is not stored as a plain view but wrapped in a SkeletonSendToBinding, so
 * callers reach its contents through that nested binding. Several ids (arrow, divider,
 * nestedScrollView, picker_background, to_barrier, to_token_background) must be present but get no
 * field. The first id that finds nothing ends the checks and becomes a NullPointerException
 * carrying its resource name.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.LoadingPrimaryButton;
import io.lanrerex.android.design.TokenValueView;
import io.lanrerex.android.design.TxFeeView;
import io.lanrerex.android.design.customViews.AmountInputPercentView;
import io.lanrerex.android.feature.toolbar.NetworkWalletToolbar;

public final class FragmentSendBinding implements ViewBinding {
  /**
   * Cast from the inflated root, so the layout's top element must be a FrameLayout.
   */
  public final FrameLayout rootView;

  public final ImageView clearText;

  public final ConstraintLayout constraint;

  /**
   * Bound to the id from_token_picker; the field name does not follow the id.
   */
  public final TokenValueView fromAlroNix;

  public final ImageView pasteButton;

  public final AmountInputPercentView percentInput;

  public final LoadingPrimaryButton send;

  public final ImageView toAvatar;

  /**
   * Typed as a plain View because its lookup has no cast, so any view class at to_item is
   * accepted.
   */
  public final View toItem;

  public final TextView toMainText;

  public final TextView toSecondText;

  /**
   * A nested binding wrapped around the to_shimmer view, not the view itself.
   */
  public final SkeletonSendToBinding toShimmer;

  public final TextView toTitle;

  public final NetworkWalletToolbar toolbar;

  public final TxFeeView txFeeView;

  /**
   * Stores every argument as given; null checks happen only in inflate().
   */
  public FragmentSendBinding(FrameLayout rootView,
      ImageView clearText, ConstraintLayout constraint,
      TokenValueView fromAlroNix,
      ImageView pasteButton, AmountInputPercentView percentInput,
      LoadingPrimaryButton send,
      ImageView toAvatar, View toItem,
      TextView toMainText, TextView toSecondText,
      SkeletonSendToBinding toShimmer, TextView toTitle,
      NetworkWalletToolbar toolbar,
      TxFeeView txFeeView) {
    this.rootView = rootView;
    this.clearText = clearText;
    this.constraint = constraint;
    this.fromAlroNix = fromAlroNix;
    this.pasteButton = pasteButton;
    this.percentInput = percentInput;
    this.send = send;
    this.toAvatar = toAvatar;
    this.toItem = toItem;
    this.toMainText = toMainText;
    this.toSecondText = toSecondText;
    this.toShimmer = toShimmer;
    this.toTitle = toTitle;
    this.toolbar = toolbar;
    this.txFeeView = txFeeView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The result holds only references found in this one inflated tree; each call inflates a fresh
   * tree.
   */
  public static FragmentSendBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; attaching is handled
    // separately below.
    View rootView = inflater.inflate(R.layout.fragment_send, parent, false);
    // parent must be non-null when attachToParent is true. Because attaching comes before the
    // lookups, a later failed lookup leaves the tree already added to parent.
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // arrow is the first id checked, so if it is absent it is the one reported, whatever else is
      // absent too.
      id = R.id.arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.clear_text;
      ImageView clearText = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.divider;
      // Lookups without a cast, like this one, accept any view class and only test presence.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The resource id is from_token_picker, while the local variable and the field are named
      // fromAlroNix.
      id = R.id.from_token_picker;
      TokenValueView fromAlroNix = (TokenValueView) ViewBindings.findChildViewById(rootView, id);
      if (fromAlroNix == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // A view found under this id but not a NestedScrollView fails with ClassCastException
      // instead of the missing-id message.
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.paste_button;
      ImageView pasteButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pasteButton == null) {
        break missingId;
      }

      id = R.id.percent_input;
      AmountInputPercentView percentInput = (AmountInputPercentView) ViewBindings.findChildViewById(rootView, id);
      if (percentInput == null) {
        break missingId;
      }

      id = R.id.picker_background;
      View pickerBackground = ViewBindings.findChildViewById(rootView, id);
      if (pickerBackground == null) {
        break missingId;
      }

      id = R.id.send;
      LoadingPrimaryButton send = (LoadingPrimaryButton) ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.to_avatar;
      ImageView toAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toAvatar == null) {
        break missingId;
      }

      id = R.id.to_barrier;
      View toBarrier = ViewBindings.findChildViewById(rootView, id);
      if (toBarrier == null) {
        break missingId;
      }

      id = R.id.to_item;
      View toItem = ViewBindings.findChildViewById(rootView, id);
      if (toItem == null) {
        break missingId;
      }

      id = R.id.to_main_text;
      TextView toMainText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toMainText == null) {
        break missingId;
      }

      id = R.id.to_second_text;
      TextView toSecondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toSecondText == null) {
        break missingId;
      }

      // Fetched as a plain View first, so the null check runs before the cast below.
      id = R.id.to_shimmer;
      View toShimmer = ViewBindings.findChildViewById(rootView, id);
      if (toShimmer == null) {
        break missingId;
      }
      // The cast throws ClassCastException if to_shimmer is not a ShimmerFrameLayout. The wrap
      // happens before the remaining lookups, so a later failure discards this nested binding
      // along with everything else.
      SkeletonSendToBinding binding_toShimmer = new SkeletonSendToBinding((ShimmerFrameLayout) toShimmer);

      id = R.id.to_title;
      TextView toTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toTitle == null) {
        break missingId;
      }

      id = R.id.to_token_background;
      View toTokenBackground = ViewBindings.findChildViewById(rootView, id);
      if (toTokenBackground == null) {
        break missingId;
      }

      // Same id name as the toolbar in other layouts, but here the view must be a
      // NetworkWalletToolbar or the cast fails.
      id = R.id.toolbar;
      NetworkWalletToolbar toolbar = (NetworkWalletToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tx_fee_view;
      TxFeeView txFeeView = (TxFeeView) ViewBindings.findChildViewById(rootView, id);
      if (txFeeView == null) {
        break missingId;
      }

      // Reached only after every id above resolved. The argument order must match the constructor,
      // which takes binding_toShimmer between toSecondText and toTitle.
      return new FragmentSendBinding((FrameLayout) rootView, clearText, constraint,
          fromAlroNix, pasteButton, percentInput, send,
          toAvatar, toItem, toMainText, toSecondText, binding_toShimmer, toTitle,
          toolbar, txFeeView);
    }
    // id keeps the value of the step that broke out, so the message names exactly that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

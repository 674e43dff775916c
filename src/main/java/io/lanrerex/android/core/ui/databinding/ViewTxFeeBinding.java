/*
 * Inflates the view_tx_fee ConstraintLayout and binds its fee amounts, fiat values, titles, a
 * Flow, a Group and a shimmer placeholder. inflate looks up eleven children in a fixed order and
 * stops at the first one absent, throwing NullPointerException with its resource name. The shimmer
 * placeholder is not inflated separately; instead, the view already in this layout is wrapped in a
 * SkeletonCellTxFeeBinding.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ViewTxFeeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView fee1FiatLeftText;

  @NonNull
  public final TextView fee1FiatRightText;

  @NonNull
  public final TextView fee1Text;

  @NonNull
  public final TextView fee2FiatText;

  @NonNull
  public final TextView fee2Text;

  /**
   * Holds the view found under flow_2_layer, not flow_1_layer.
   */
  @NonNull
  public final Flow layerFlow;

  @NonNull
  public final Group layerTwoFeeGroup;

  /**
   * Wraps the shimmer_layout child of this layout rather than a separately inflated view.
   */
  @NonNull
  public final SkeletonCellTxFeeBinding skeletonCell;

  @NonNull
  public final TextView title1Text;

  @NonNull
  public final TextView title2Text;

  /**
   * fee2Text comes before fee2FiatText here, the reverse of the field order. Both are TextViews,
   * so swapped arguments still compile.
   */
  public ViewTxFeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fee1FiatLeftText, @NonNull TextView fee1FiatRightText,
      @NonNull TextView fee1Text, @NonNull TextView fee2Text, @NonNull TextView fee2FiatText,
      @NonNull Flow layerFlow, @NonNull Group layerTwoFeeGroup,
      @NonNull SkeletonCellTxFeeBinding skeletonCell, @NonNull TextView title1Text,
      @NonNull TextView title2Text) {
    this.rootView = rootView;
    this.fee1FiatLeftText = fee1FiatLeftText;
    this.fee1FiatRightText = fee1FiatRightText;
    this.fee1Text = fee1Text;
    this.fee2FiatText = fee2FiatText;
    this.fee2Text = fee2Text;
    this.layerFlow = layerFlow;
    this.layerTwoFeeGroup = layerTwoFeeGroup;
    this.skeletonCell = skeletonCell;
    this.title1Text = title1Text;
    this.title2Text = title2Text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTxFeeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, and the view is added to it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_tx_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fee_1_fiat_left_text;
      TextView fee1FiatLeftText = (TextView) ViewBindings.findChildViewById(root, id);
      if (fee1FiatLeftText == null) {
        break missingId;
      }

      id = R.id.fee_1_fiat_right_text;
      TextView fee1FiatRightText = (TextView) ViewBindings.findChildViewById(root, id);
      if (fee1FiatRightText == null) {
        break missingId;
      }

      id = R.id.fee_1_text;
      TextView fee1Text = (TextView) ViewBindings.findChildViewById(root, id);
      if (fee1Text == null) {
        break missingId;
      }

      id = R.id.fee_2_text;
      TextView fee2Text = (TextView) ViewBindings.findChildViewById(root, id);
      if (fee2Text == null) {
        break missingId;
      }

      // Looked up under fee_fiat_2_text and stored as fee2FiatText.
      id = R.id.fee_fiat_2_text;
      TextView fee2FiatText = (TextView) ViewBindings.findChildViewById(root, id);
      if (fee2FiatText == null) {
        break missingId;
      }

      // flow_1_layer must exist for inflate to succeed, though the found view goes no further than
      // this check.
      id = R.id.flow_1_layer;
      Flow flow1Layer = (Flow) ViewBindings.findChildViewById(root, id);
      if (flow1Layer == null) {
        break missingId;
      }

      id = R.id.flow_2_layer;
      Flow layerFlow = (Flow) ViewBindings.findChildViewById(root, id);
      if (layerFlow == null) {
        break missingId;
      }

      id = R.id.layer_two_fee_group;
      Group layerTwoFeeGroup = (Group) ViewBindings.findChildViewById(root, id);
      if (layerTwoFeeGroup == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      // Looked up as a plain View and cast to ShimmerFrameLayout only after the null check, so a
      // child of the wrong type fails with ClassCastException at the wrap.
      View shimmerLayout = ViewBindings.findChildViewById(root, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      SkeletonCellTxFeeBinding skeletonCell =
          new SkeletonCellTxFeeBinding((ShimmerFrameLayout) shimmerLayout);

      // Reached only when the shimmer check passes. For example, if shimmer_layout is absent, id
      // stays R.id.shimmer_layout and neither title is looked up.
      id = R.id.title_1_text;
      TextView title1Text = (TextView) ViewBindings.findChildViewById(root, id);
      if (title1Text == null) {
        break missingId;
      }

      id = R.id.title_2_text;
      TextView title2Text = (TextView) ViewBindings.findChildViewById(root, id);
      if (title2Text == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with fee2Text ahead of fee2FiatText.
      return new ViewTxFeeBinding((ConstraintLayout) root, fee1FiatLeftText, fee1FiatRightText,
          fee1Text, fee2Text, fee2FiatText, layerFlow, layerTwoFeeGroup, skeletonCell, title1Text,
          title2Text);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the from/to token confirmation layout and verifies that sixteen required descendant
 * views exist before wrapping the root ConstraintLayout in a binding. The checks run in a fixed
 * order, the first absent id aborts with a NullPointerException naming it, and the returned
 * binding exposes only the root.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.StatusMessageView;

public final class ItemConfirmationFromToTokenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds just the root; none of the views that inflate verifies are kept as fields.
   */
  public ItemConfirmationFromToTokenBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirmationFromToTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false uses parent only for layout params; the conditional addView
    // below is what attaches the row.
    View root = inflater.inflate(R.layout.item_confirmation_from_to_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow alphabetical id order, so a layout missing both from_icon and to_icon reports
    // from_icon because it is checked first.
    missingId: {
      id = R.id.arrow;
      // Each lookup casts to the declared type, so an id bound to a different view class fails
      // with ClassCastException rather than with the missing-view message.
      AppCompatImageView arrow = ViewBindings.findChildViewById(root, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.from;
      // Every lookup starts at root, so from_icon and the other children are found wherever they
      // sit below it, not only inside the from and to containers.
      ConstraintLayout from = ViewBindings.findChildViewById(root, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.from_fiat_amount;
      TextView fromFiatAmount = ViewBindings.findChildViewById(root, id);
      if (fromFiatAmount == null) {
        break missingId;
      }

      id = R.id.from_icon;
      AppCompatImageView fromIcon = ViewBindings.findChildViewById(root, id);
      if (fromIcon == null) {
        break missingId;
      }

      id = R.id.from_title;
      TextView fromTitle = ViewBindings.findChildViewById(root, id);
      if (fromTitle == null) {
        break missingId;
      }

      id = R.id.from_token_amount;
      TextView fromTokenAmount = ViewBindings.findChildViewById(root, id);
      if (fromTokenAmount == null) {
        break missingId;
      }

      id = R.id.from_token_code;
      AppCompatTextView fromTokenCode = ViewBindings.findChildViewById(root, id);
      if (fromTokenCode == null) {
        break missingId;
      }

      id = R.id.price_impact_alert;
      StatusMessageView priceImpactAlert = ViewBindings.findChildViewById(root, id);
      if (priceImpactAlert == null) {
        break missingId;
      }

      id = R.id.price_impact_sign;
      ImageView priceImpactSign = ViewBindings.findChildViewById(root, id);
      if (priceImpactSign == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      // This layout uses the id shimmer_layout, unlike the shimmerLayout id in the chart header.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(root, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.to;
      ConstraintLayout to = ViewBindings.findChildViewById(root, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.to_fiat_amount;
      TextView toFiatAmount = ViewBindings.findChildViewById(root, id);
      if (toFiatAmount == null) {
        break missingId;
      }

      id = R.id.to_icon;
      AppCompatImageView toIcon = ViewBindings.findChildViewById(root, id);
      if (toIcon == null) {
        break missingId;
      }

      id = R.id.to_title;
      TextView toTitle = ViewBindings.findChildViewById(root, id);
      if (toTitle == null) {
        break missingId;
      }

      id = R.id.to_token_amount;
      TextView toTokenAmount = ViewBindings.findChildViewById(root, id);
      if (toTokenAmount == null) {
        break missingId;
      }

      id = R.id.to_token_code;
      AppCompatTextView toTokenCode = ViewBindings.findChildViewById(root, id);
      if (toTokenCode == null) {
        break missingId;
      }

      // Reached only after all sixteen checks pass; the cast fails if the root is not a
      // ConstraintLayout.
      return new ItemConfirmationFromToTokenBinding((ConstraintLayout) root);
    }
    // id still holds the failing lookup's value, which getResourceName turns into a readable name,
    // for example the one for price_impact_sign.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

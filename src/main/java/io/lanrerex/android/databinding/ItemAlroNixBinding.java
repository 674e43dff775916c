/*
 * Inflates the item_token_picker layout and wraps its top-level ConstraintLayout in a ViewBinding.
 * The static inflate factory builds the view tree and, if asked, adds it to the parent. It then
 * confirms that seven child ids exist, in a fixed order, before constructing the binding. Only the
 * root is stored, so getRoot is the single handle the binding exposes.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import io.lanrerex.android.R;
import io.lanrerex.android.design.BlurTextView;

public final class ItemAlroNixBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemAlroNixBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlroNixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the inflated root rather than
    // the parent, so the cast below sees the layout's own top view; the parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_token_picker, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each failed check breaks out of this labelled block, skipping the return and leaving id set
    // to the failing lookup; e.g. if token_code_tv is absent, the first three checks pass and the
    // error names token_code_tv.
    missingId: {
      id = R.id.flex_layout;
      FlexboxLayout flexLayout = ViewBindings.findChildViewById(root, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.token_badge_view;
      TextView tokenBadgeView = ViewBindings.findChildViewById(root, id);
      if (tokenBadgeView == null) {
        break missingId;
      }

      id = R.id.token_balance_tv;
      BlurTextView tokenBalanceTv = ViewBindings.findChildViewById(root, id);
      if (tokenBalanceTv == null) {
        break missingId;
      }

      id = R.id.token_code_tv;
      TextView tokenCodeTv = ViewBindings.findChildViewById(root, id);
      if (tokenCodeTv == null) {
        break missingId;
      }

      id = R.id.token_fiat_balance_layout;
      FrameLayout tokenFiatBalanceLayout = ViewBindings.findChildViewById(root, id);
      if (tokenFiatBalanceLayout == null) {
        break missingId;
      }

      id = R.id.token_fiat_balance_tv;
      BlurTextView tokenFiatBalanceTv = ViewBindings.findChildViewById(root, id);
      if (tokenFiatBalanceTv == null) {
        break missingId;
      }

      id = R.id.token_iv;
      AppCompatImageView tokenIv = ViewBindings.findChildViewById(root, id);
      if (tokenIv == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout, or this cast throws
      // ClassCastException; the children found above are not passed on.
      return new ItemAlroNixBinding((ConstraintLayout) root);
    }
    // getResourceName yields the full "package:type/entry" name, so the message identifies the
    // exact id that was missing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

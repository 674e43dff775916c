/*
 * Inflates the placeholder row for a derived wallet entry and wraps its ConstraintLayout root.
 * inflate first checks for seven children, including a Barrier helper, a CheckBox and a
 * ShimmerFrameLayout, and throws on the first one missing. Only the root is kept in the binding.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.lanrerex.android.R;

public final class SkeletonItemWalletDerivedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SkeletonItemWalletDerivedBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonItemWalletDerivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is not attached here.
    View root = inflater.inflate(R.layout.skeleton_item_wallet_derived, parent, false);
    // A true flag needs a non-null parent, and the checks below run after attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(root, id);
      if (balance == null) {
        break missingId;
      }

      // The Barrier is a layout helper, but it is required just like the visible children.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(root, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(root, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(root, id);
      if (index == null) {
        break missingId;
      }

      // The shimmer container must be a ShimmerFrameLayout; a view with this id but another type
      // fails with ClassCastException at the assignment.
      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(root, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.wallet_address_card_tv;
      TextView walletAddressCardTv = ViewBindings.findChildViewById(root, id);
      if (walletAddressCardTv == null) {
        break missingId;
      }

      // The local quabeMexNameTv is filled from the wallet_picker_name_tv id; an error names that
      // id, not the variable.
      id = R.id.wallet_picker_name_tv;
      TextView quabeMexNameTv = ViewBindings.findChildViewById(root, id);
      if (quabeMexNameTv == null) {
        break missingId;
      }

      // The seven children are verified but not stored; callers reach them through the root.
      return new SkeletonItemWalletDerivedBinding((ConstraintLayout) root);
    }
    // Reports the first missing id; because balance is checked first, a layout missing every child
    // names balance.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the fragment_fusion_confirmation layout and verifies that nine children exist, from a
 * toolbar and constraint barrier to a list, buttons, banner, scroll view and shimmer container.
 * The binding it returns holds only the ConstraintLayout root. inflate inflates without attaching,
 * attaches on request, checks each ID in order and throws naming the first one absent.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import io.lanrerex.android.R;
import io.lanrerex.android.design.StatusMessageView;
import io.lanrerex.android.design.customViews.NetworkNameAppToolbar;

/**
 * Only the root is stored, so the checked children have no typed fields here.
 */
public final class FragmentFusionConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentFusionConfirmationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFusionConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent shape the layout params, while the
    // addView below stays optional.
    View rootView = inflater.inflate(R.layout.fragment_fusion_confirmation, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent. An exception from the checks still leaves
      // the view attached.
      parent.addView(rootView);
    }
    // Every required child view must be present; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup, so a break leaves it on the failing ID. All nine lookups must
    // succeed to reach the return.
    missingId: {
      id = R.id.appbar;
      // appbar must be a NetworkNameAppToolbar here. A view of another class with this ID throws
      // ClassCastException on assignment.
      NetworkNameAppToolbar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_barrier;
      // Even a Barrier, which only positions other views, is a required child, so removing it from
      // the layout breaks inflation.
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.call_data_items;
      RecyclerView callDataItems = ViewBindings.findChildViewById(rootView, id);
      if (callDataItems == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.error_banner;
      StatusMessageView errorBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.refresh_rate_button;
      MaterialButton refreshRateButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshRateButton == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new FragmentFusionConfirmationBinding((ConstraintLayout) rootView);
    }
    // Example: if everything through error_banner is present but loading is absent, the message
    // names loading in package:id/loading form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cell_segmented_control layout: a FrameLayout root around one required
 * SegmentedControlView. inflate attaches the root when asked, resolves selector_view and returns
 * the binding. If that view is absent, it throws a NullPointerException with the view's resource
 * name.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.SegmentedControlView;

public final class CellSegmentedControlBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SegmentedControlView selectorView;

  public CellSegmentedControlBinding(@NonNull FrameLayout rootView,
      @NonNull SegmentedControlView selectorView) {
    this.rootView = rootView;
    this.selectorView = selectorView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSegmentedControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.cell_segmented_control, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // There is only one required view, so a break can only leave id equal to selector_view, and
    // the message always names it.
    missingId: {
      id = R.id.selector_view;
      SegmentedControlView selectorView = ViewBindings.findChildViewById(rootView, R.id.selector_view);
      if (selectorView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a different root type throws ClassCastException here
      // instead of the missing-view exception.
      return new CellSegmentedControlBinding((FrameLayout) rootView, selectorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

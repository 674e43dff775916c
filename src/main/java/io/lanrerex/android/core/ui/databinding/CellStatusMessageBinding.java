/*
 * Binds the cell_status_message layout: a FrameLayout root around one StatusMessageView. inflate
 * attaches the root when asked, resolves warning_view and returns the binding. Without that child,
 * it throws a NullPointerException carrying warning_view's resource name.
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
import io.lanrerex.android.design.StatusMessageView;

public final class CellStatusMessageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final StatusMessageView warningView;

  public CellStatusMessageBinding(@NonNull FrameLayout rootView,
      @NonNull StatusMessageView warningView) {
    this.rootView = rootView;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellStatusMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.cell_status_message, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    missingId: {
      // This is the only required child, so a break here always reports warning_view.
      id = R.id.warning_view;
      StatusMessageView warningView = ViewBindings.findChildViewById(rootView, R.id.warning_view);
      if (warningView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException at this
      // cast, after the child was found.
      return new CellStatusMessageBinding((FrameLayout) rootView, warningView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

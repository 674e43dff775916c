/*
 * Holds typed references to the views of the st_bottom_sheet layout. inflate inflates that layout,
 * looks up each required child by id and returns a binding, or throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.fentavio.peltedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import io.lanrerex.android.R;

public final class StBottomSheetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout stickyContainer;

  public StBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomSheet, @NonNull RelativeLayout container,
      @NonNull FrameLayout stickyContainer) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.container = container;
    this.stickyContainer = stickyContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must add the root to a view
    // hierarchy itself.
    View rootView = inflater.inflate(R.layout.st_bottom_sheet, null, false);
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it looked for,
    // which the message below turns into a resource name.
    missingId: {
      id = R.id.bottomSheet;
      FrameLayout bottomSheet = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // container is the root view itself, so container and rootView refer to the same object.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.sheetContainer;
      // sheetContainer must exist for inflate to succeed.
      CoordinatorLayout sheetContainer = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (sheetContainer == null) {
        break missingId;
      }

      id = R.id.stickyContainer;
      FrameLayout stickyContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (stickyContainer == null) {
        break missingId;
      }

      return new StBottomSheetBinding((RelativeLayout) rootView, bottomSheet, container,
          stickyContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

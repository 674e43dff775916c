/*
 * Wraps the cell_placeholder layout, whose root is a PlaceholderView with no children bound.
 * inflate attaches the root when asked and casts it, so a layout with any other root type fails
 * with ClassCastException.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;
import io.lanrerex.android.design.PlaceholderView;

public final class CellPlaceholderBinding implements ViewBinding {
  @NonNull
  public final PlaceholderView rootView;

  public CellPlaceholderBinding(@NonNull PlaceholderView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final PlaceholderView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.cell_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CellPlaceholderBinding((PlaceholderView) rootView);
  }
}

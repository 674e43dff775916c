/*
 * Wraps the cell_header_rounded layout, exposing only its FrameLayout root since no child views
 * are bound.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class CellHeaderRoundedBinding implements ViewBinding {

  @NonNull public final FrameLayout rootView;

  public CellHeaderRoundedBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHeaderRoundedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_header_rounded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A null root is turned into a NullPointerException with the text rootView before the cast is
    // reached.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the layout root is not a FrameLayout.
    return new CellHeaderRoundedBinding((FrameLayout) root);
  }
}

/*
 * Wraps the cell_divider_rounded layout, whose root LinearLayout has no children bound here, so
 * the binding only exposes that root.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class CellDividerRoundedBinding implements ViewBinding {

  @NonNull public final LinearLayout rootView;

  public CellDividerRoundedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellDividerRoundedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the view is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_divider_rounded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the root is not a LinearLayout.
    return new CellDividerRoundedBinding((LinearLayout) root);
  }
}

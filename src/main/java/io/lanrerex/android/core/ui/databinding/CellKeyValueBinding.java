/*
 * Binds the cell_key_value layout: two BlurTextView columns plus a shimmer placeholder under a
 * ConstraintLayout root. inflate creates the tree and adds it to the parent when asked. It then
 * looks up left_text_view, right_text_view and shimmer_layout in order; a missing one ends the
 * search with a NullPointerException naming it.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.BlurTextView;

public final class CellKeyValueBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final BlurTextView leftTextView;

  @NonNull public final BlurTextView rightTextView;

  /**
   * A nested binding rather than a view; its root is the child found under shimmer_layout, and
   * that placeholder's own children are reached through it.
   */
  @NonNull public final SkeletonCellKeyValueBinding shimmerLayout;

  public CellKeyValueBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull BlurTextView leftTextView,
      @NonNull BlurTextView rightTextView,
      @NonNull SkeletonCellKeyValueBinding shimmerLayout) {
    this.rootView = rootView;
    this.leftTextView = leftTextView;
    this.rightTextView = rightTextView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_key_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.left_text_view;
      BlurTextView leftTextView = ViewBindings.findChildViewById(root, id);
      if (leftTextView == null) {
        break missingId;
      }

      id = R.id.right_text_view;
      BlurTextView rightTextView = ViewBindings.findChildViewById(root, id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      // Looked up as a plain View because it only serves as input to the nested binding.
      View shimmerLayout = ViewBindings.findChildViewById(root, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      // bind is called only after the null check, so it always gets an existing view.
      SkeletonCellKeyValueBinding binding_shimmerLayout = SkeletonCellKeyValueBinding.bind(shimmerLayout);

      return new CellKeyValueBinding((ConstraintLayout) root, leftTextView, rightTextView,
          binding_shimmerLayout);
    }
    // id holds the failed lookup, e.g. R.id.shimmer_layout when only the placeholder is absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

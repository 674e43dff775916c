/*
 * Binds the cell_expandable_swap_only layout, whose FrameLayout root holds a content LinearLayout,
 * a ShimmerFrameLayout, and title and value texts. Here the shimmer layout is kept as the view
 * itself rather than as a nested binding. inflate casts the root first, then checks content,
 * shimmer_layout, titleText and valueText in order. It throws a NullPointerException naming the
 * first missing id.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class CellExpandableSwapOnlyBinding implements ViewBinding {

  @NonNull public final FrameLayout rootView;

  @NonNull public final LinearLayout content;

  @NonNull public final ShimmerFrameLayout shimmerLayout;

  @NonNull public final TextView titleText;

  @NonNull public final TextView valueText;

  public CellExpandableSwapOnlyBinding(
      @NonNull FrameLayout rootView,
      @NonNull LinearLayout content,
      @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView titleText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.content = content;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellExpandableSwapOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_expandable_swap_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast comes before the lookups, so a root that is not a FrameLayout fails with
    // ClassCastException even when every child is present.
    FrameLayout rootLayout = (FrameLayout) root;
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(root, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      // The found view is typed as ShimmerFrameLayout by this assignment, so a view of another
      // class under this id throws ClassCastException here.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(root, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(root, id);
      if (valueText == null) {
        break missingId;
      }

      return new CellExpandableSwapOnlyBinding(rootLayout, content, shimmerLayout,
          titleText, valueText);
    }
    // For instance, if valueText is absent, the first three lookups succeed and id ends as
    // R.id.valueText, whose name goes into the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates a layout whose root is itself a PeriodSelectorView and wraps that root in a binding; no
 * child views are looked up, so the root is the only reference it holds.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.PeriodSelectorView;

public final class ItemChartTimeRangePickerBinding implements ViewBinding {
  @NonNull
  public final PeriodSelectorView rootView;

  public ItemChartTimeRangePickerBinding(@NonNull PeriodSelectorView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartTimeRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step if
    // requested.
    View root = inflater.inflate(R.layout.item_chart_time_range_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a PeriodSelectorView.
    return new ItemChartTimeRangePickerBinding((PeriodSelectorView) root);
  }
}

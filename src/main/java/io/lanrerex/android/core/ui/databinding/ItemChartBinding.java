/*
 * Binds the item_chart layout: a ConstraintLayout root holding a ChartView, an error message, a
 * retry TextView and a ShimmerFrameLayout. inflate resolves six ids; guideline and loading_view
 * are checked for presence but kept in no field, so the binding exposes four children. The first
 * missing id ends the lookup with a NullPointerException naming it.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.chart.ChartView;

public final class ItemChartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChartView chartView;

  @NonNull
  public final TextView errorMessage;

  /**
   * Typed as a TextView, so only TextView members are available on it without a cast.
   */
  @NonNull
  public final TextView retryButton;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public ItemChartBinding(@NonNull ConstraintLayout rootView, @NonNull ChartView chartView,
      @NonNull TextView errorMessage, @NonNull TextView retryButton,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.errorMessage = errorMessage;
    this.retryButton = retryButton;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_chart, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.chart_view;
      ChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // The guideline and loading_view below are required to exist but have no field; removing
      // either from the layout makes inflate throw.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // Fetched as a plain View, so any view type under loading_view passes this check.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.retry_button;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Here shimmer_layout resolves directly to a ShimmerFrameLayout, unlike the wallet cell
      // where the same id name is wrapped in a nested binding.
      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new ItemChartBinding((ConstraintLayout) rootView, chartView, errorMessage, retryButton,
          shimmerLayout);
    }
    // Example: if only retry_button is missing, the four earlier lookups succeed, id becomes
    // R.id.retry_button, and the message ends with id/retry_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the chart header layout and keeps typed references to its ConstraintLayout root and six
 * descendant views. Instances come from inflate, which looks each child up by id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find; the constructor just
 * stores what it receives.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.BlurTextView;

public final class ItemChartHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BlurTextView changesOverPeriod;

  @NonNull
  public final Group dataGroup;

  @NonNull
  public final BlurTextView fiatValue;

  @NonNull
  public final TextView selectedTimeRange;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView title;

  public ItemChartHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurTextView changesOverPeriod, @NonNull Group dataGroup,
      @NonNull BlurTextView fiatValue, @NonNull TextView selectedTimeRange,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.changesOverPeriod = changesOverPeriod;
    this.dataGroup = dataGroup;
    this.fiatValue = fiatValue;
    this.selectedTimeRange = selectedTimeRange;
    this.shimmerLayout = shimmerLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.item_chart_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup so a break leaves it on the failing view: if
    // changes_over_period is found but data_group is not, control jumps past the return with id
    // equal to R.id.data_group.
    missingId: {
      id = R.id.changes_over_period;
      // The search covers the root's descendants, and the result is cast to the declared type, so
      // a view with this id but another class throws ClassCastException instead of the
      // missing-view message.
      BlurTextView changesOverPeriod = ViewBindings.findChildViewById(root, id);
      if (changesOverPeriod == null) {
        break missingId;
      }

      id = R.id.data_group;
      Group dataGroup = ViewBindings.findChildViewById(root, id);
      if (dataGroup == null) {
        break missingId;
      }

      id = R.id.fiat_value;
      BlurTextView fiatValue = ViewBindings.findChildViewById(root, id);
      if (fiatValue == null) {
        break missingId;
      }

      id = R.id.selected_time_range;
      TextView selectedTimeRange = ViewBindings.findChildViewById(root, id);
      if (selectedTimeRange == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(root, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast fails if the layout root is not a
      // ConstraintLayout.
      return new ItemChartHeaderBinding((ConstraintLayout) root, changesOverPeriod, dataGroup,
          fiatValue, selectedTimeRange, shimmerLayout, title);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the chart_timerange_option_view layout, whose whole tree is a single TextView held as
 * rootView; inflate only inflates, optionally attaches, null-checks and casts.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class ChartTimerangeOptionViewBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ChartTimerangeOptionViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartTimerangeOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.chart_timerange_option_view, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // A null inflation result throws NullPointerException with message rootView rather than
    // passing null into the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView or one of its subclasses.
    return new ChartTimerangeOptionViewBinding((TextView) rootView);
  }
}

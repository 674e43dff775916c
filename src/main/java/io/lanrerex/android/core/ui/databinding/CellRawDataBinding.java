/*
 * Binds the cell_raw_data layout: a LinearLayout root with a title text, a data text and a full
 * data button. inflate resolves data_text, full_data_button and title_text in that order, then
 * builds the binding. A missing view stops the lookups and throws a NullPointerException carrying
 * that view's resource name.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class CellRawDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dataText;

  @NonNull
  public final MaterialButton fullDataButton;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order is dataText, titleText, fullDataButton, which differs from the field
   * order. Because two of the three are TextViews, swapping dataText and titleText at a call site
   * would still compile.
   */
  public CellRawDataBinding(@NonNull LinearLayout rootView, @NonNull TextView dataText,
      @NonNull TextView titleText, @NonNull MaterialButton fullDataButton) {
    this.rootView = rootView;
    this.dataText = dataText;
    this.fullDataButton = fullDataButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRawDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.cell_raw_data, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    missingId: {
      id = R.id.data_text;
      TextView dataText = ViewBindings.findChildViewById(rootView, R.id.data_text);
      if (dataText == null) {
        break missingId;
      }

      id = R.id.full_data_button;
      MaterialButton fullDataButton = ViewBindings.findChildViewById(rootView, R.id.full_data_button);
      if (fullDataButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
      if (titleText == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, so titleText comes before fullDataButton
      // even though titleText was looked up last.
      return new CellRawDataBinding((LinearLayout) rootView, dataText, titleText, fullDataButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cell_rabbit_hole layout: a LinearLayout root holding an information TextView and a
 * MaterialSwitch. inflate looks up rabbit_info first, then rabbit_switch, and builds the binding
 * only when both exist. Otherwise it throws a NullPointerException naming the first view that is
 * missing.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.materialswitch.MaterialSwitch;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class CellRabbitHoleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView rabbitInfo;

  @NonNull
  public final MaterialSwitch rabbitSwitch;

  public CellRabbitHoleBinding(@NonNull LinearLayout rootView, @NonNull TextView rabbitInfo,
      @NonNull MaterialSwitch rabbitSwitch) {
    this.rootView = rootView;
    this.rabbitInfo = rabbitInfo;
    this.rabbitSwitch = rabbitSwitch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRabbitHoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the branch below attaches the root instead, so
    // it is added at most once.
    View rootView = inflater.inflate(R.layout.cell_rabbit_hole, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // A missing view breaks out of the labeled block, which skips the return and falls through to
    // the exception; id records which view was missing.
    missingId: {
      id = R.id.rabbit_info;
      TextView rabbitInfo = ViewBindings.findChildViewById(rootView, R.id.rabbit_info);
      if (rabbitInfo == null) {
        break missingId;
      }

      id = R.id.rabbit_switch;
      MaterialSwitch rabbitSwitch = ViewBindings.findChildViewById(rootView, R.id.rabbit_switch);
      if (rabbitSwitch == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException here,
      // after both children were found.
      return new CellRabbitHoleBinding((LinearLayout) rootView, rabbitInfo, rabbitSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

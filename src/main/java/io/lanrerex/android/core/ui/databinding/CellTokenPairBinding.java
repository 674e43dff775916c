/*
 * Binds the cell_token_pair layout, exposing a title text and two TokenValueView children, named
 * from and to, under a ConstraintLayout root. inflate checks four children in order and returns a
 * binding only if all are present; otherwise it throws with the missing id's resource name.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;
import io.lanrerex.android.design.TokenValueView;

public final class CellTokenPairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TokenValueView fromTokenValueView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TokenValueView toTokenValueView;

  public CellTokenPairBinding(@NonNull ConstraintLayout rootView,
      @NonNull TokenValueView fromTokenValueView, @NonNull TextView titleText,
      @NonNull TokenValueView toTokenValueView) {
    this.rootView = rootView;
    this.fromTokenValueView = fromTokenValueView;
    this.titleText = titleText;
    this.toTokenValueView = toTokenValueView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTokenPairBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.cell_token_pair, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // The divider is checked for presence only: no field keeps it, yet a layout without
      // dividerView still makes inflate throw.
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.fromTokenValueView;
      TokenValueView fromTokenValueView = ViewBindings.findChildViewById(rootView, id);
      if (fromTokenValueView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toTokenValueView;
      TokenValueView toTokenValueView = ViewBindings.findChildViewById(rootView, id);
      if (toTokenValueView == null) {
        break missingId;
      }

      // Reached after all four lookups succeed; the root cast requires a ConstraintLayout.
      return new CellTokenPairBinding((ConstraintLayout) rootView, fromTokenValueView, titleText,
          toTokenValueView);
    }
    // id still holds the first id whose lookup returned null, e.g. R.id.titleText when the title
    // is the only view missing, since dividerView and fromTokenValueView were found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cell_order_fill layout: a ConstraintLayout root with four required children, two
 * BlurTextView amounts and two plain TextViews. inflate resolves them in the order fiatAmountText,
 * filledText, tokenAmountText, tokenNameText and passes them to the constructor. The first one
 * missing aborts with a NullPointerException that names it, so a returned binding never holds a
 * null field.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.BlurTextView;

public final class CellOrderFillBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as BlurTextView, so if the layout used a plain TextView here, the typed lookup below
   * would fail with ClassCastException rather than returning null.
   */
  @NonNull
  public final BlurTextView fiatAmountText;

  @NonNull
  public final TextView filledText;

  @NonNull
  public final BlurTextView tokenAmountText;

  @NonNull
  public final TextView tokenNameText;

  public CellOrderFillBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurTextView fiatAmountText, @NonNull TextView filledText,
      @NonNull BlurTextView tokenAmountText, @NonNull TextView tokenNameText) {
    this.rootView = rootView;
    this.fiatAmountText = fiatAmountText;
    this.filledText = filledText;
    this.tokenAmountText = tokenAmountText;
    this.tokenNameText = tokenNameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellOrderFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters here; attaching is left to the
    // addView call.
    View rootView = inflater.inflate(R.layout.cell_order_fill, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    missingId: {
      id = R.id.fiatAmountText;
      BlurTextView fiatAmountText = ViewBindings.findChildViewById(rootView, R.id.fiatAmountText);
      if (fiatAmountText == null) {
        break missingId;
      }

      id = R.id.filledText;
      TextView filledText = ViewBindings.findChildViewById(rootView, R.id.filledText);
      if (filledText == null) {
        break missingId;
      }

      id = R.id.tokenAmountText;
      BlurTextView tokenAmountText = ViewBindings.findChildViewById(rootView, R.id.tokenAmountText);
      if (tokenAmountText == null) {
        break missingId;
      }

      id = R.id.tokenNameText;
      TextView tokenNameText = ViewBindings.findChildViewById(rootView, R.id.tokenNameText);
      if (tokenNameText == null) {
        break missingId;
      }

      return new CellOrderFillBinding((ConstraintLayout) rootView, fiatAmountText, filledText,
          tokenAmountText, tokenNameText);
    }
    // For example, a layout lacking tokenAmountText reaches this line with id set to that view,
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

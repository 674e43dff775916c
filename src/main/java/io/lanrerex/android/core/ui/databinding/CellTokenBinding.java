/*
 * Binds the cell_token layout: inflate builds the tree under a ConstraintLayout root and resolves
 * seven children, among them three BlurTextView fields and one ImageSeriesView, into final fields
 * that stay fixed for the binding's life. The lookups run in a fixed order inside a labeled block,
 * and any absent view ends the sequence with a NullPointerException naming its resource id.
 * getRoot hands back the same root instance on every call.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;
import io.lanrerex.android.design.BlurTextView;
import io.lanrerex.android.design.ImageSeriesView;

public final class CellTokenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageSeriesView amountImages;

  @NonNull
  public final BlurTextView amountText;

  @NonNull
  public final BlurTextView fiatAmountText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView networkImage;

  @NonNull
  public final BlurTextView pnlText;

  @NonNull
  public final TextView tokenName;

  public CellTokenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageSeriesView amountImages, @NonNull BlurTextView amountText,
      @NonNull BlurTextView fiatAmountText, @NonNull ImageView logoImage,
      @NonNull ImageView networkImage, @NonNull BlurTextView pnlText,
      @NonNull TextView tokenName) {
    this.rootView = rootView;
    this.amountImages = amountImages;
    this.amountText = amountText;
    this.fiatAmountText = fiatAmountText;
    this.logoImage = logoImage;
    this.networkImage = networkImage;
    this.pnlText = pnlText;
    this.tokenName = tokenName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTokenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is left to addView, which runs before
    // any child lookup, so when attachToParent is true a failed lookup below still leaves the root
    // added to parent.
    View rootView = inflater.inflate(R.layout.cell_token, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // findChildViewById searches the root's descendants and returns null on no match; id is
    // updated before every search so the code after the block can report which lookup failed.
    missingId: {
      id = R.id.amount_images;
      ImageSeriesView amountImages = ViewBindings.findChildViewById(rootView, id);
      if (amountImages == null) {
        break missingId;
      }

      id = R.id.amount_text;
      BlurTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.fiat_amount_text;
      BlurTextView fiatAmountText = ViewBindings.findChildViewById(rootView, id);
      if (fiatAmountText == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.network_image;
      ImageView networkImage = ViewBindings.findChildViewById(rootView, id);
      if (networkImage == null) {
        break missingId;
      }

      id = R.id.pnl_text;
      BlurTextView pnlText = ViewBindings.findChildViewById(rootView, id);
      if (pnlText == null) {
        break missingId;
      }

      id = R.id.token_name;
      TextView tokenName = ViewBindings.findChildViewById(rootView, id);
      if (tokenName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new CellTokenBinding((ConstraintLayout) rootView, amountImages, amountText,
          fiatAmountText, logoImage, networkImage, pnlText, tokenName);
    }
    // Example: with amount_text absent, amount_images resolves, id becomes R.id.amount_text, the
    // break lands here, and the message ends with id/amount_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

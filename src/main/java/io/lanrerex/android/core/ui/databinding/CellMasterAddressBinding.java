/*
 * Holds direct references to the views of the cell_master_address layout, so callers can fill in
 * text and images without repeated ID lookups. The static inflate method inflates the layout and
 * adds it to a parent when asked. It then looks up each required child by ID in a fixed order and
 * hands the views to the constructor. If any lookup returns null, it throws instead of returning a
 * partly filled binding, so every field of a returned instance is non-null.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class CellMasterAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addendum;

  @NonNull
  public final ImageView addendumImage;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView code;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final Flow sourceFlow;

  /**
   * Stores the root and the already resolved children as given, with no lookup or null check of
   * its own.
   */
  public CellMasterAddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addendum,
      @NonNull ImageView addendumImage, @NonNull TextView address, @NonNull TextView code,
      @NonNull ImageView image, @NonNull TextView name, @NonNull Flow sourceFlow) {
    this.rootView = rootView;
    this.addendum = addendum;
    this.addendumImage = addendumImage;
    this.address = address;
    this.code = code;
    this.image = image;
    this.name = name;
    this.sourceFlow = sourceFlow;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMasterAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout parameters for the root; attaching is done
    // by the explicit branch below.
    View rootView = inflater.inflate(R.layout.cell_master_address, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view. For
    // example, if addendum is found but addendum_image is not, the exception names addendum_image
    // and no later view is checked.
    missingId: {
      id = R.id.addendum;
      TextView addendum = ViewBindings.findChildViewById(rootView, R.id.addendum);
      if (addendum == null) {
        break missingId;
      }

      id = R.id.addendum_image;
      ImageView addendumImage = ViewBindings.findChildViewById(rootView, R.id.addendum_image);
      if (addendumImage == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, R.id.address);
      if (address == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, R.id.code);
      if (code == null) {
        break missingId;
      }

      // The flow view is checked at its place in the sequence, between code and image, so a layout
      // lacking it fails at this step.
      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, R.id.flow);
      if (flow == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.source_flow;
      Flow sourceFlow = ViewBindings.findChildViewById(rootView, R.id.source_flow);
      if (sourceFlow == null) {
        break missingId;
      }

      return new CellMasterAddressBinding((ConstraintLayout) rootView, addendum, addendumImage,
          address, code, image, name, sourceFlow);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message. When attachToParent was true, the root has already
    // been added to the parent by the time this throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

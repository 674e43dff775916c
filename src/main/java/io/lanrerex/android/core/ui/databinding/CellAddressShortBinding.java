/*
 * Binds the cell_address_short layout's children to typed fields, with getRoot returning the root
 * ConstraintLayout. inflate creates the tree, adds it to the parent when asked, and checks the
 * required ids one after another. It throws a NullPointerException that names the first id absent.
 * Six child views end up in fields; one further child is required by inflate but kept nowhere.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class CellAddressShortBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView actionText;

  @NonNull public final TextView addressText;

  @NonNull public final ImageView imageView;

  @NonNull public final TextView nameText;

  @NonNull public final ImageView scanner;

  @NonNull public final TextView titleText;

  public CellAddressShortBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView actionText,
      @NonNull TextView addressText,
      @NonNull ImageView imageView,
      @NonNull TextView nameText,
      @NonNull ImageView scanner,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.addressText = addressText;
    this.imageView = imageView;
    this.nameText = nameText;
    this.scanner = scanner;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAddressShortBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand when attachToParent is true; that
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_address_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each failed lookup breaks out of this labeled block to the error code below, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(root, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(root, id);
      if (addressText == null) {
        break missingId;
      }

      // The barrier is required, so a layout without it fails here. It is not passed to the
      // constructor, though, so callers cannot reach it through this binding.
      id = R.id.contentBottomBarrier;
      Barrier contentBottomBarrier = ViewBindings.findChildViewById(root, id);
      if (contentBottomBarrier == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(root, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.scanner;
      ImageView scanner = ViewBindings.findChildViewById(root, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws a
      // ClassCastException rather than the missing-id error.
      return new CellAddressShortBinding((ConstraintLayout) root, actionText, addressText,
          imageView, nameText, scanner, titleText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_gas_selection row layout while exposing only its ConstraintLayout root. inflate
 * still checks six children in order: checkBox, gasPriceFiat, gasPriceGwei, imageView, subtitle
 * and title. The first one that is absent or of the wrong class makes it throw, so a returned
 * binding guarantees those views exist. Code that needs to set them has to find them under getRoot
 * itself.
 */
package io.lanrerex.android.feature.gas.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemSysaVikBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The root is the only state held; the checked children are not kept.
   */
  public ItemSysaVikBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSysaVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the row is attached to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_gas_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // Each ID is set before its lookup, so after a break id names the view that was missing.
      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(root, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.gasPriceFiat;
      TextView gasPriceFiat = (TextView) ViewBindings.findChildViewById(root, id);
      if (gasPriceFiat == null) {
        break missingId;
      }

      id = R.id.gasPriceGwei;
      TextView gasPriceGwei = (TextView) ViewBindings.findChildViewById(root, id);
      if (gasPriceGwei == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitle == null) {
        break missingId;
      }

      // If, say, only title were absent, the five earlier lookups pass and the message names
      // title.
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new ItemSysaVikBinding((ConstraintLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

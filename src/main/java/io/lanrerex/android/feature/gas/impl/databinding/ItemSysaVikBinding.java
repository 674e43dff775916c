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

import h4.a_2;
import h4.b_2;

import io.lanrerex.android.R;

/**
 * Binding for one gas option row that keeps only the root; every child view is still required to
 * exist.
 */
public final class ItemSysaVikBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSysaVikBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }

  @NonNull
  public static ItemSysaVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_gas_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // All six lookups are presence checks; callers must find these children themselves from the
    // root.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) b_2.c(root, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.gasPriceFiat;
      TextView gasPriceFiat = (TextView) b_2.c(root, id);
      if (gasPriceFiat == null) {
        break missingId;
      }

      id = R.id.gasPriceGwei;
      TextView gasPriceGwei = (TextView) b_2.c(root, id);
      if (gasPriceGwei == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) b_2.c(root, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) b_2.c(root, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) b_2.c(root, id);
      if (title == null) {
        break missingId;
      }

      // Only the root survives, so any child lookups elsewhere depend on the same ids.
      return new ItemSysaVikBinding((ConstraintLayout) root);
    }
    // id names the first missing child in lookup order.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

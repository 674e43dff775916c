/*
 * Binds the cell_chip layout, a LinearLayout holding a chip TextView and an icon ImageView.
 * inflate looks up chip, then icon, and throws a NullPointerException naming the first id not
 * found.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class CellChipBinding implements ViewBinding {

  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView chip;

  @NonNull public final ImageView icon;

  /**
   * The argument order is icon, rootView, chip, unlike the field order. Since all three types
   * differ, a wrong order fails to compile.
   */
  public CellChipBinding(
      @NonNull ImageView icon,
      @NonNull LinearLayout rootView,
      @NonNull TextView chip) {
    this.rootView = rootView;
    this.chip = chip;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_chip, parent, false);
    // With attachToParent true, parent must be non-null for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.chip;
      TextView chip = ViewBindings.findChildViewById(root, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new CellChipBinding(icon, (LinearLayout) root, chip);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

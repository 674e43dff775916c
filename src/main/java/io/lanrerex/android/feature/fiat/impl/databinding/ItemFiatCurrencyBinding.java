/*
 * Binds the item_fiat_currency layout, a single currency row, to typed fields. inflate resolves
 * check, code, logo and name in that order, and the first one that is absent stops the lookup and
 * throws with its resource name. A returned binding exposes the ConstraintLayout root plus four
 * non-null children. Since logo is a TextView, the row's logo is shown as text rather than as an
 * image.
 */
package io.lanrerex.android.feature.fiat.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemFiatCurrencyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView code;

  /**
   * Declared as a TextView, so code filling this row sets text on it, not a drawable.
   */
  @NonNull
  public final TextView logo;

  @NonNull
  public final TextView name;

  public ItemFiatCurrencyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView check,
      @NonNull TextView code, @NonNull TextView logo, @NonNull TextView name) {
    this.rootView = rootView;
    this.check = check;
    this.code = code;
    this.logo = logo;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFiatCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; with attachToParent false the row stays
    // detached, which lets a list adapter attach it later.
    View root = inflater.inflate(R.layout.item_fiat_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each lookup casts the found view to the expected type, so a view that has the right ID but
    // the wrong class throws ClassCastException rather than breaking out to the missing-ID path.
    missingId: {
      id = R.id.check;
      ImageView check = (ImageView) ViewBindings.findChildViewById(root, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = (TextView) ViewBindings.findChildViewById(root, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.logo;
      TextView logo = (TextView) ViewBindings.findChildViewById(root, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(root, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemFiatCurrencyBinding((ConstraintLayout) root, check, code, logo, name);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

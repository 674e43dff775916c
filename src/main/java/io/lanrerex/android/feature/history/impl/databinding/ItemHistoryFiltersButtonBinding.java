/*
 * Binds one filter button item: inflate builds R.layout.item_history_filters_button, requires the
 * icon and the text view, and stores both with the LinearLayout root in public fields.
 */
package io.lanrerex.android.feature.history.impl.databinding;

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

public final class ItemHistoryFiltersButtonBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView iconImageView;

  public final TextView textView;

  /**
   * Parameter order differs from field order: the icon comes first, then the root, then the text
   * view, and inflate calls it in that order.
   */
  public ItemHistoryFiltersButtonBinding(ImageView iconImageView, LinearLayout rootView,
      TextView textView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryFiltersButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_history_filters_button, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // Lookup order decides which id the exception names; if both views are missing, only the
      // icon's id is reported.
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ItemHistoryFiltersButtonBinding(iconImageView, (LinearLayout) rootView, textView);
    }
    // Reached only through a break, when id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

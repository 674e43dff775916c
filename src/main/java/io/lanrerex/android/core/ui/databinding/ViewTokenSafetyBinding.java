package io.lanrerex.android.core.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.ImageSeriesView;

/**
 * Binding for view_token_safety, a merge layout: its views hang directly under the parent given
 * to bind, which is the root.
 */
public final class ViewTokenSafetyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final TextView tokenListText;

  @NonNull
  public final ImageView tokenListVerifiedIcon;

  @NonNull
  public final ImageSeriesView tokenListsSeries;

  private ViewTokenSafetyBinding(@NonNull View rootView, @NonNull ImageView infoButton,
      @NonNull TextView tokenListText, @NonNull ImageView tokenListVerifiedIcon,
      @NonNull ImageSeriesView tokenListsSeries) {
    this.rootView = rootView;
    this.infoButton = infoButton;
    this.tokenListText = tokenListText;
    this.tokenListVerifiedIcon = tokenListVerifiedIcon;
    this.tokenListsSeries = tokenListsSeries;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTokenSafetyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }
      id = R.id.token_list_text;
      TextView tokenListText = ViewBindings.findChildViewById(rootView, id);
      if (tokenListText == null) {
        break missingId;
      }
      id = R.id.token_list_verified_icon;
      ImageView tokenListVerifiedIcon = ViewBindings.findChildViewById(rootView, id);
      if (tokenListVerifiedIcon == null) {
        break missingId;
      }
      id = R.id.token_lists_series;
      ImageSeriesView tokenListsSeries = ViewBindings.findChildViewById(rootView, id);
      if (tokenListsSeries == null) {
        break missingId;
      }
      return new ViewTokenSafetyBinding(rootView, infoButton, tokenListText, tokenListVerifiedIcon,
          tokenListsSeries);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

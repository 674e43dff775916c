/*
 * Inflates a LinearLayout-rooted layout that must contain a TextView with id tryAgainButton, and
 * keeps references to both.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemLoadingFooterErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tryAgainButton;

  public ItemLoadingFooterErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tryAgainButton) {
    this.rootView = rootView;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingFooterErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loading_footer_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup is typed as TextView, so any TextView subclass such as Button satisfies it;
    // another view class under this id throws ClassCastException.
    TextView tryAgainButton = ViewBindings.findChildViewById(root, R.id.tryAgainButton);
    if (tryAgainButton == null) {
      // The exception message carries the full resource name of the id, not its numeric value.
      String missingId = root.getResources().getResourceName(R.id.tryAgainButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Root and button are passed in constructor order; the root must be a LinearLayout or the cast
    // throws.
    return new ItemLoadingFooterErrorBinding((LinearLayout) root, tryAgainButton);
  }
}

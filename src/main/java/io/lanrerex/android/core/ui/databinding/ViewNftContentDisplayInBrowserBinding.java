/*
 * Inflates view_nft_content_display_in_browser and checks that its button and title children
 * exist, throwing NullPointerException with the missing id's resource name if either does not. The
 * resulting binding exposes only the root LinearLayout, so callers reach the button and title
 * through that root.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ViewNftContentDisplayInBrowserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ViewNftContentDisplayInBrowserBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNftContentDisplayInBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for layout params but left unattached, and the caller's
    // flag decides whether it is added.
    View root = inflater.inflate(R.layout.view_nft_content_display_in_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The button is checked first. When it is missing, the title is never looked up and the
      // error names contentDisplayBrowserButton.
      id = R.id.contentDisplayBrowserButton;
      MaterialButton contentDisplayBrowserButton =
          (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (contentDisplayBrowserButton == null) {
        break missingId;
      }

      id = R.id.contentDisplayBrowserTitle;
      TextView contentDisplayBrowserTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (contentDisplayBrowserTitle == null) {
        break missingId;
      }

      // The found children are not passed on, and only the root, cast to LinearLayout, reaches the
      // constructor.
      return new ViewNftContentDisplayInBrowserBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

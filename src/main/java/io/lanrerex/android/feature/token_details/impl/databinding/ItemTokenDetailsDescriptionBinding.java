/*
 * Binds item_token_details_description: a LinearLayout root with a description TextView and a
 * ShimmerFrameLayout from the Facebook Shimmer library. inflate resolves descriptionText, then
 * shimmer, and throws a NullPointerException naming the first one missing. A returned binding
 * holds both views.
 */
package io.lanrerex.android.feature.token_details.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.lanrerex.android.R;

public final class ItemTokenDetailsDescriptionBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView descriptionText;

  public final ShimmerFrameLayout shimmer;

  public ItemTokenDetailsDescriptionBinding(LinearLayout rootView,
      TextView descriptionText, ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.shimmer = shimmer;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemTokenDetailsDescriptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. parent must be non-null whenever
    // attachToParent is true.
    View rootView = inflater.inflate(R.layout.item_token_details_description, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // The generic lookup result is cast to ShimmerFrameLayout on assignment. A view with this ID
      // but another type throws ClassCastException here instead of reaching the missing-view
      // message.
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which is required by the field type.
      return new ItemTokenDetailsDescriptionBinding((LinearLayout) rootView, descriptionText,
          shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

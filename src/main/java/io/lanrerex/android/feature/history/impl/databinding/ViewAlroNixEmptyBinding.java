/*
 * Binds the layout R.layout.view_token_picker_empty and keeps only its LinearLayout root; inflate
 * first checks that the add-token button exists and throws a NullPointerException naming its id if
 * it does not.
 */
package io.lanrerex.android.feature.history.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.lanrerex.android.R;

public final class ViewAlroNixEmptyBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ViewAlroNixEmptyBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlroNixEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated view, not parent, is returned; attaching happens
    // below only when asked.
    View rootView = inflater.inflate(R.layout.view_token_picker_empty, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.addTokenButton;
      // The button is only checked for presence; no field holds it, so callers reach it through
      // getRoot.
      MaterialButton addTokenButton = ViewBindings.findChildViewById(rootView, id);
      if (addTokenButton == null) {
        break missingId;
      }

      return new ViewAlroNixEmptyBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

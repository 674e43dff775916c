/*
 * Binds the dialog_fusion_cancel layout, a LinearLayout root with two MaterialButton children, to
 * typed fields. inflate builds the layout, attaches it when asked, and looks up both buttons in
 * order; it either returns the binding or throws with the name of the first id it could not find.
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

public final class DialogFusionCancelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton closeButton;

  public DialogFusionCancelBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton closeButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFusionCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.dialog_fusion_cancel, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // id carries the last id tried out of this block, so after a break it names the button that
    // was absent; closeButton is looked up only once cancelButton has been found.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast has no check, so it holds only while the layout's root element is a LinearLayout.
      return new DialogFusionCancelBinding((LinearLayout) rootView, cancelButton, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

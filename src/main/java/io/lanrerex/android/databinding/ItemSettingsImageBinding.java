/*
 * Binds item_settings_image, a FrameLayout holding one required image. inflate builds the layout
 * detached from parent, attaches it when asked, and looks up settingsImage. It returns the binding
 * when the image is found, and otherwise throws a NullPointerException naming that id.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemSettingsImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Card image
   */
  @NonNull
  public final ImageView settingsImage;

  public ItemSettingsImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView settingsImage) {
    this.rootView = rootView;
    this.settingsImage = settingsImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the layout root, which the FrameLayout cast below relies
    // on.
    View root = inflater.inflate(R.layout.item_settings_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Set before the lookup so that the error path can report which id failed.
    int id;
    missingId: {
      id = R.id.settingsImage;
      ImageView settingsImage = ViewBindings.findChildViewById(root, id);
      if (settingsImage == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new ItemSettingsImageBinding((FrameLayout) root, settingsImage);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

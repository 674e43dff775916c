/*
 * Wraps item_settings_about_image, whose root is a FrameLayout with no children looked up. inflate
 * returns that root, optionally adds it to the parent, and casts it.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class ItemSettingsAboutImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemSettingsAboutImageBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsAboutImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the layout root rather than parent.
    View root = inflater.inflate(R.layout.item_settings_about_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A null root throws a NullPointerException with the message rootView before the cast runs.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a FrameLayout or the cast throws ClassCastException.
    return new ItemSettingsAboutImageBinding((FrameLayout) root);
  }
}

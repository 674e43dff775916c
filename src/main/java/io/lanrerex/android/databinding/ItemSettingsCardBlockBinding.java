/*
 * Wraps item_settings_card_block, whose root is a LinearLayout with no children looked up. inflate
 * returns that root, optionally adds it to the parent, and casts it.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class ItemSettingsCardBlockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemSettingsCardBlockBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsCardBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the layout root itself, which is added to parent only on request.
    View root = inflater.inflate(R.layout.item_settings_card_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A null root ends in a NullPointerException whose message is rootView, before the cast.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the layout root is a LinearLayout.
    return new ItemSettingsCardBlockBinding((LinearLayout) root);
  }
}

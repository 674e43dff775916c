/*
 * Inflates a settings radio row: a FrameLayout root that must contain a CheckBox, an ImageView and
 * a TextView, which inflate checks in that order before returning a binding holding just the root.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemSettingRadioBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemSettingRadioBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first missing view.
    int id;
    // A missing checkbox is reported even if imageView and text are also absent, since the first
    // failed check exits the block.
    missingId: {
      id = R.id.checkbox;
      // Typed as CheckBox; a RadioButton or any other class under this id throws
      // ClassCastException.
      CheckBox checkbox = ViewBindings.findChildViewById(root, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(root, id);
      if (text == null) {
        break missingId;
      }

      // Reached after all three checks; only the FrameLayout root is passed on.
      return new ItemSettingRadioBinding((FrameLayout) root);
    }
    // id holds the value set just before the failing lookup.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

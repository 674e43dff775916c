/*
 * Inflates a settings row with a LinearLayout root, confirms that an ImageView
 * itemSettingSwitchImage and a TextView itemSettingSwitchTitle exist inside it, and returns a
 * binding that holds only the root.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemSettingNoBackupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only the root is stored; the two children checked by inflate are not kept as fields.
   */
  public ItemSettingNoBackupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingNoBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_no_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first missing view.
    int id;
    // The image is checked before the title, so a row missing both reports itemSettingSwitchImage.
    missingId: {
      id = R.id.itemSettingSwitchImage;
      // A view with this id that is not an ImageView makes the typed assignment throw
      // ClassCastException.
      ImageView itemSettingSwitchImage = ViewBindings.findChildViewById(root, id);
      if (itemSettingSwitchImage == null) {
        break missingId;
      }

      id = R.id.itemSettingSwitchTitle;
      TextView itemSettingSwitchTitle = ViewBindings.findChildViewById(root, id);
      if (itemSettingSwitchTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ItemSettingNoBackupBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

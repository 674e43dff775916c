/*
 * Inflates the bookmark options popup and wraps its LinearLayout root after checking for four text
 * items: copy, delete, edit and share. All checks run inside inflate, and the binding exposes only
 * the root.
 */
package io.lanrerex.android.databinding;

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

public final class PopupMenuBookmarkOptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PopupMenuBookmarkOptionsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuBookmarkOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; the view is not attached by this call.
    View root = inflater.inflate(R.layout.popup_menu_bookmark_options, parent, false);
    // A true flag needs a non-null parent; because the checks follow, a missing item throws with
    // the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Items are checked in the order copy, delete, edit, share, so when both copy_item and
      // share_item are absent the error names copy_item.
      id = R.id.copy_item;
      TextView copyItem = ViewBindings.findChildViewById(root, id);
      if (copyItem == null) {
        break missingId;
      }

      id = R.id.delete_item;
      TextView deleteItem = ViewBindings.findChildViewById(root, id);
      if (deleteItem == null) {
        break missingId;
      }

      id = R.id.edit_item;
      TextView editItem = ViewBindings.findChildViewById(root, id);
      if (editItem == null) {
        break missingId;
      }

      id = R.id.share_item;
      TextView shareItem = ViewBindings.findChildViewById(root, id);
      if (shareItem == null) {
        break missingId;
      }

      // The four items are verified but not kept, so callers reach them only through the root,
      // which must be a LinearLayout.
      return new PopupMenuBookmarkOptionsBinding((LinearLayout) root);
    }
    // Builds the error message from the id that failed, in its full resource name form.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

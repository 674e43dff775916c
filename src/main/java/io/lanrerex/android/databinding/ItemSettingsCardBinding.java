/*
 * Binds item_settings_card, a FrameLayout with one required title text. inflate builds the layout
 * detached, adds it to parent when attachToParent is true, then looks up the title. It returns the
 * binding, or throws a NullPointerException naming the title id if the view is absent.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemSettingsCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Card title
   */
  @NonNull
  public final TextView title;

  public ItemSettingsCardBinding(@NonNull FrameLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the card's own root.
    View root = inflater.inflate(R.layout.item_settings_card, parent, false);
    // parent must be non-null in this branch because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // This is the only required child, so a missing title is the only way to reach the error
      // path below.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ItemSettingsCardBinding((FrameLayout) root, title);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

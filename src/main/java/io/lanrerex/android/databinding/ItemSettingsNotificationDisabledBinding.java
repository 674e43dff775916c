/*
 * Binds the item_settings_notification_disabled layout to a ConstraintLayout root plus its action
 * button and description text. inflate builds the tree under an optional parent and checks three
 * child ids in order, reporting the first absent one by resource name. The alert image is checked
 * for presence but not kept, so only the button and text are reachable as fields.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.lanrerex.android.R;

public final class ItemSettingsNotificationDisabledBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView settingsDescriptionText;

  /**
   * Stores the given references as they are; inflate is the path that checks every child exists
   * before calling this.
   */
  public ItemSettingsNotificationDisabledBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull TextView settingsDescriptionText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.settingsDescriptionText = settingsDescriptionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsNotificationDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; attaching
    // happens manually below.
    View root = inflater.inflate(R.layout.item_settings_notification_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out with id still holding that view's id; e.g. if only
    // settings_description_text is absent, the button and alert checks pass and the error names
    // settings_description_text.
    missingId: {
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(root, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.settings_description_alert;
      ImageView settingsDescriptionAlert = ViewBindings.findChildViewById(root, id);
      if (settingsDescriptionAlert == null) {
        break missingId;
      }

      id = R.id.settings_description_text;
      TextView settingsDescriptionText = ViewBindings.findChildViewById(root, id);
      if (settingsDescriptionText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; the alert image found
      // above is dropped here.
      return new ItemSettingsNotificationDisabledBinding((ConstraintLayout) root, actionButton,
          settingsDescriptionText);
    }
    // The resource name of the failing id makes the NullPointerException point at the exact
    // missing view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the history filter buttons group: inflate builds
 * R.layout.item_history_filters_buttons_group and finds seven required children in order (buttons
 * group, search button, cancel button, divider, text input, settings badge, settings button). It
 * stores them with the FrameLayout root in public final fields. A child that cannot be found ends
 * the sequence with a NullPointerException naming its id, so every field of a binding returned by
 * inflate is non-null.
 */
package io.lanrerex.android.feature.history.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.TextInputView;

public final class ItemHistoryFiltersButtonsGroupBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout buttonsGroupLayout;

  public final ImageView searchButton;

  public final TextView searchCancelButton;

  public final View searchDivider;

  public final TextInputView searchTextInput;

  public final ImageView settingsBadge;

  public final ImageView settingsButton;

  /**
   * Stores the arguments without checks; nullness is guaranteed only when the binding comes from
   * inflate.
   */
  public ItemHistoryFiltersButtonsGroupBinding(FrameLayout rootView,
      FrameLayout buttonsGroupLayout, ImageView searchButton, TextView searchCancelButton,
      View searchDivider, TextInputView searchTextInput, ImageView settingsBadge,
      ImageView settingsButton) {
    this.rootView = rootView;
    this.buttonsGroupLayout = buttonsGroupLayout;
    this.searchButton = searchButton;
    this.searchCancelButton = searchCancelButton;
    this.searchDivider = searchDivider;
    this.searchTextInput = searchTextInput;
    this.settingsBadge = settingsBadge;
    this.settingsButton = settingsButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryFiltersButtonsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets layout params come from the parent while keeping
    // the returned view the layout's own root.
    View rootView = inflater.inflate(R.layout.item_history_filters_buttons_group, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.buttonsGroupLayout;
      // findChildViewById searches below the root, and the assignment's type drives the generic
      // cast, so a view of another class under this id throws ClassCastException.
      FrameLayout buttonsGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsGroupLayout == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchCancelButton;
      // The cancel control is bound as a TextView, not an ImageView like the search and settings
      // buttons, and the layout must match that type.
      TextView searchCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (searchCancelButton == null) {
        break missingId;
      }

      id = R.id.searchDivider;
      View searchDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchDivider == null) {
        break missingId;
      }

      id = R.id.searchTextInput;
      TextInputView searchTextInput = ViewBindings.findChildViewById(rootView, id);
      if (searchTextInput == null) {
        break missingId;
      }

      id = R.id.settingsBadge;
      ImageView settingsBadge = ViewBindings.findChildViewById(rootView, id);
      if (settingsBadge == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      // The root cast needs a FrameLayout at the top of the layout.
      return new ItemHistoryFiltersButtonsGroupBinding((FrameLayout) rootView, buttonsGroupLayout,
          searchButton, searchCancelButton, searchDivider, searchTextInput, settingsBadge,
          settingsButton);
    }
    // For example, if searchDivider is missing, id is R.id.searchDivider and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

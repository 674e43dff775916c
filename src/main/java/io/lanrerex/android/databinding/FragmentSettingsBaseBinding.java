/*
 * Binds the fragment_settings_base layout, whose root must be a LinearLayout. inflate builds the
 * tree, resolves a StatusMessageView, a RecyclerView and an AppToolbar in that order, and hands
 * them to the constructor. getRoot returns the same LinearLayout. A missing child stops
 * construction with a NullPointerException that names its id.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.StatusMessageView;
import io.lanrerex.android.design.customViews.AppToolbar;

public final class FragmentSettingsBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StatusMessageView messageLayout;

  @NonNull
  public final RecyclerView settingsRecyclerView;

  @NonNull
  public final AppToolbar settingsToolbar;

  public FragmentSettingsBaseBinding(@NonNull LinearLayout rootView,
      @NonNull StatusMessageView messageLayout, @NonNull RecyclerView settingsRecyclerView,
      @NonNull AppToolbar settingsToolbar) {
    this.rootView = rootView;
    this.messageLayout = messageLayout;
    this.settingsRecyclerView = settingsRecyclerView;
    this.settingsToolbar = settingsToolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while leaving
    // attaching to the check below.
    View root = inflater.inflate(R.layout.fragment_settings_base, parent, false);
    // True needs a non-null parent. The root is added before the children are checked, so it
    // remains in parent if a lookup fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; id keeps the one that was not found.
    int id;
    missingId: {
      id = R.id.message_layout;
      // Each cast accepts null, which the following check catches. A view with this id but another
      // class raises ClassCastException instead.
      StatusMessageView messageLayout = (StatusMessageView) ViewBindings.findChildViewById(root, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.settingsRecyclerView;
      RecyclerView settingsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (settingsRecyclerView == null) {
        break missingId;
      }

      id = R.id.settingsToolbar;
      AppToolbar settingsToolbar = (AppToolbar) ViewBindings.findChildViewById(root, id);
      if (settingsToolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast requires the layout's top element to
      // be a LinearLayout.
      return new FragmentSettingsBaseBinding((LinearLayout) root, messageLayout,
          settingsRecyclerView, settingsToolbar);
    }
    String missingId = root.getResources().getResourceName(id);
    // The message carries the full resource name of the first id that was not found, such as one
    // ending in ":id/settingsToolbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the fragment_avatar_picker layout and binds its avatar RecyclerView and done button
 * under a LinearLayout root. inflate checks avatar_list before done and returns only when both are
 * found; otherwise the first missing id is reported by name.
 */
package io.lanrerex.android.feature.addressbook.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.lanrerex.android.R;

public final class FragmentAvatarPickerBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView avatarList;

  @NonNull
  public final MaterialButton doneButton;

  public FragmentAvatarPickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView avatarList, @NonNull MaterialButton doneButton) {
    this.rootView = rootView;
    this.avatarList = avatarList;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvatarPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the parent's layout params; addView runs only on request,
    // and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_avatar_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.avatar_list;
      RecyclerView avatarList = ViewBindings.findChildViewById(root, id);
      if (avatarList == null) {
        break missingId;
      }

      // The id done is stored as doneButton, and the generic lookup casts it to MaterialButton.
      id = R.id.done;
      MaterialButton doneButton = ViewBindings.findChildViewById(root, id);
      if (doneButton == null) {
        break missingId;
      }

      return new FragmentAvatarPickerBinding((LinearLayout) root, avatarList, doneButton);
    }
    // Example: a layout with avatar_list but no done leaves id at R.id.done, so the message names
    // done.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

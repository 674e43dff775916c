/*
 * Inflates item_language and requires two children, Item_language_lie and Item_language_name,
 * before returning a binding that holds only the ConstraintLayout root. If either child is
 * missing, a NullPointerException names the first one not found.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemLanguageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root, which is then added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.Item_language_lie;
      // The result is typed as plain View, so any kind of view with this id satisfies the check.
      View ItemLanguageLie = ViewBindings.findChildViewById(root, id);
      if (ItemLanguageLie == null) {
        break missingId;
      }

      id = R.id.Item_language_name;
      TextView ItemLanguageName = ViewBindings.findChildViewById(root, id);
      if (ItemLanguageName == null) {
        break missingId;
      }

      // Neither child is kept; callers reach them through the root.
      return new ItemLanguageBinding((ConstraintLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the default-avatar item layout and wraps its ConstraintLayout root and checkbox image
 * in a ViewBinding. The static inflate method builds the view tree, optionally attaches it,
 * confirms four child views exist in a fixed order, and only then constructs the binding. Avatar,
 * favorite and title are looked up only to prove they are present, so the binding keeps just two
 * references.
 */
package io.lanrerex.android.feature.addressbook.impl.databinding;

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

import io.lanrerex.android.R;

public final class ItemDefaultAvatarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkbox;

  public ItemDefaultAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params while the
    // returned view stays the layout root; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.item_default_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The first required child view that is missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still naming the absent view: if
    // checkbox is missing, avatar passes, id becomes R.id.checkbox, favorite and title are never
    // searched, and the exception names checkbox.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(root, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(root, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = ViewBindings.findChildViewById(root, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      return new ItemDefaultAvatarBinding((ConstraintLayout) root, checkbox);
    }
    // getResourceName gives the full package:type/entry name, so the message shows a readable id
    // rather than a bare integer.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_wallet_picker_add layout, whose root is a single TextView with no children to
 * check. inflate builds the view, optionally adds it to the parent, and wraps that view.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class ItemQuabeMexAddBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemQuabeMexAddBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuabeMexAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the TextView itself, which the cast below
    // depends on.
    View root = inflater.inflate(R.layout.item_wallet_picker_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a TextView, or the cast throws ClassCastException; getRoot returns
    // this same view.
    return new ItemQuabeMexAddBinding((TextView) root);
  }
}

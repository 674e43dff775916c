/*
 * Binds the item_text_plain layout, whose root is a lone TextView. inflate builds it, optionally
 * adds it to the parent, and wraps it with no child lookups.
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

public final class ItemTextPlainBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemTextPlainBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextPlainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the TextView itself; the parent only lends
    // layout params here.
    View root = inflater.inflate(R.layout.item_text_plain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a TextView, or the cast throws ClassCastException.
    return new ItemTextPlainBinding((TextView) root);
  }
}

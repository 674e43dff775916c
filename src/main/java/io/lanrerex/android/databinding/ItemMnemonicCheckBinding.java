/*
 * Wraps item_mnemonic_check, a layout whose root is itself a TextView, so there are no children to
 * look up. inflate returns the root, optionally adds it to the parent, and casts it.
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

public final class ItemMnemonicCheckBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemMnemonicCheckBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMnemonicCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mnemonic_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A null root ends in a NullPointerException whose message is the field name rootView, before
    // the cast is reached.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a TextView or this cast throws ClassCastException.
    return new ItemMnemonicCheckBinding((TextView) root);
  }
}

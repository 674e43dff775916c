/*
 * Binds item_mnemonic_word, a LinearLayout holding a position text and a word text, with the same
 * lookups as the confirmed-word card but a different root type. inflate builds the layout
 * detached, optionally attaches it, then requires position and word in that order. It throws a
 * NullPointerException naming the first id not found.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemMnemonicWordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView word;

  public ItemMnemonicWordBinding(@NonNull LinearLayout rootView, @NonNull TextView position,
      @NonNull TextView word) {
    this.rootView = rootView;
    this.position = position;
    this.word = word;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMnemonicWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mnemonic_word, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // If position is missing, word is never searched and the message names position.
      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(root, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(root, id);
      if (word == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemMnemonicWordBinding((LinearLayout) root, position, word);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

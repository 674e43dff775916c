/*
 * Binds item_mnemonic_confirmed, a MaterialCardView holding a position text and a word text.
 * inflate creates the card detached from the parent, adds it when attachToParent is true, then
 * resolves position before word. It builds the binding only if both are found and otherwise throws
 * a NullPointerException naming the first missing id.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemMnemonicConfirmedBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView word;

  public ItemMnemonicConfirmedBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView position, @NonNull TextView word) {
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
  public static ItemMnemonicConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the card itself rather than parent, which the cast below
    // needs.
    View root = inflater.inflate(R.layout.item_mnemonic_confirmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // A break out of this block skips the constructor call and falls through to the error path
    // with id still set to the failed lookup.
    missingId: {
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

      // The layout root must be a MaterialCardView, otherwise the cast throws ClassCastException.
      return new ItemMnemonicConfirmedBinding((MaterialCardView) root, position, word);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

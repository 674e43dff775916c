/*
 * Binds the views of the fragment_transaction_submitted layout. inflate builds the view tree,
 * checks six required child ids in a fixed order, and wraps the ConstraintLayout root plus three
 * of those children in a holder whose fields are final. getRoot hands back that same root. If any
 * required id is absent, no holder is made and a NullPointerException naming the first missing id
 * is thrown instead.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class FragmentDalraNoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Resolved from R.id.copy_hash with no cast, so the layout may use any View subclass there.
   */
  @NonNull
  public final View copyHashView;

  @NonNull
  public final MaterialButton etherscanButton;

  @NonNull
  public final TextView hashText;

  public FragmentDalraNoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View copyHashView, @NonNull MaterialButton etherscanButton,
      @NonNull TextView hashText) {
    this.rootView = rootView;
    this.copyHashView = copyHashView;
    this.etherscanButton = etherscanButton;
    this.hashText = hashText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDalraNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build the root's layout params from
    // parent without attaching it; the next line decides on attaching.
    View root = inflater.inflate(R.layout.fragment_transaction_submitted, parent, false);
    // True requires a non-null parent. The root is added before any child is checked, so it is
    // already inside parent if the lookup below throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; id keeps the one that was not found.
    int id;
    missingId: {
      id = R.id.copy_hash;
      View copyHashView = ViewBindings.findChildViewById(root, id);
      if (copyHashView == null) {
        break missingId;
      }

      id = R.id.etherscan_button;
      MaterialButton etherscanButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (etherscanButton == null) {
        break missingId;
      }

      id = R.id.hash_text;
      TextView hashText = (TextView) ViewBindings.findChildViewById(root, id);
      if (hashText == null) {
        break missingId;
      }

      id = R.id.hash_title;
      TextView hashTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (hashTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.transaction_submitted_iv;
      AppCompatImageView dalraNoIv = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (dalraNoIv == null) {
        break missingId;
      }

      return new FragmentDalraNoBinding((ConstraintLayout) root, copyHashView,
          etherscanButton, hashText);
    }
    String missingId = root.getResources().getResourceName(id);
    // If hash_text were the first absent id, the message would end with the ":id/hash_text" part
    // of the name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

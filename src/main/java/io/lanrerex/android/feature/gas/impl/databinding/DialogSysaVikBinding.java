/*
 * Binds the dialog_gas_selection layout to an info button and a RecyclerView. inflate looks up
 * infoButton, recyclerView and title in that order. If any of them is absent, it throws with the
 * resource name of the first missing one. Only the info button and the list are kept, next to the
 * ConstraintLayout root that getRoot returns.
 */
package io.lanrerex.android.feature.gas.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class DialogSysaVikBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final RecyclerView recyclerView;

  public DialogSysaVikBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView infoButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.infoButton = infoButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSysaVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its layout params but not attached unless the
    // caller asks.
    View root = inflater.inflate(R.layout.dialog_gas_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Whichever lookup fails leaves its ID in id, and the code after the block builds the message
    // from it.
    missingId: {
      id = R.id.infoButton;
      ImageView infoButton = (ImageView) ViewBindings.findChildViewById(root, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Title is checked for presence only; a layout without it makes inflate throw, but the
      // binding exposes no field for it.
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogSysaVikBinding((ConstraintLayout) root, infoButton, recyclerView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

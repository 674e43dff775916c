/*
 * Inflates the wallet-editing layout and returns typed references to its delete button, list and
 * toolbar once inflate has verified that all three exist. The public constructor accepts views
 * directly without checks. inflate is the path that validates a layout and throws naming the first
 * absent ID.
 */
package io.lanrerex.android.databinding;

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
import io.lanrerex.android.design.customViews.AppToolbar;

public final class FragmentEditWalletBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton deleteWalletButton;

  @NonNull
  public final RecyclerView editWalletRecyclerView;

  @NonNull
  public final AppToolbar editWalletToolbar;

  public FragmentEditWalletBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton deleteWalletButton, @NonNull RecyclerView editWalletRecyclerView,
      @NonNull AppToolbar editWalletToolbar) {
    this.rootView = rootView;
    this.deleteWalletButton = deleteWalletButton;
    this.editWalletRecyclerView = editWalletRecyclerView;
    this.editWalletToolbar = editWalletToolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without receiving the view. The explicit addView below is the
    // only attachment.
    View rootView = inflater.inflate(R.layout.fragment_edit_wallet, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(rootView);
    }
    // Every required child view must be present; the first missing one is reported by its ID.
    int id;
    // The order is delete button, list, toolbar. When the block is left by break, id keeps the
    // first one not found.
    missingId: {
      id = R.id.delete_wallet_button;
      MaterialButton deleteWalletButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteWalletButton == null) {
        break missingId;
      }

      // The lookup casts to RecyclerView, so a view with this ID of another class throws
      // ClassCastException instead of the missing-view error.
      id = R.id.editWalletRecyclerView;
      RecyclerView editWalletRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (editWalletRecyclerView == null) {
        break missingId;
      }

      id = R.id.editWalletToolbar;
      AppToolbar editWalletToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editWalletToolbar == null) {
        break missingId;
      }

      return new FragmentEditWalletBinding((LinearLayout) rootView, deleteWalletButton,
          editWalletRecyclerView, editWalletToolbar);
    }
    // Example: if only editWalletToolbar is missing, id equals R.id.editWalletToolbar and the
    // message ends with its package:id/editWalletToolbar name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

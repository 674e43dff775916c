/*
 * Inflates the deleted-wallet layout, confirms that its wallet card and two action buttons exist,
 * and returns a binding holding typed references to them plus the LinearLayout root. The public
 * constructor accepts views directly without any check, whereas inflate verifies them first.
 * inflate fails fast with an exception naming the first child not found.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.WalletCardView;

/**
 * All three child fields are non-null when the binding is built through inflate, because inflate
 * throws before construction otherwise.
 */
public final class FragmentDeletedWalletBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WalletCardView deletedWalletCardView;

  @NonNull
  public final MaterialButton deletedWalletPermanentlyDelete;

  @NonNull
  public final MaterialButton deletedWalletRecover;

  public FragmentDeletedWalletBinding(@NonNull LinearLayout rootView,
      @NonNull WalletCardView deletedWalletCardView,
      @NonNull MaterialButton deletedWalletPermanentlyDelete,
      @NonNull MaterialButton deletedWalletRecover) {
    this.rootView = rootView;
    this.deletedWalletCardView = deletedWalletCardView;
    this.deletedWalletPermanentlyDelete = deletedWalletPermanentlyDelete;
    this.deletedWalletRecover = deletedWalletRecover;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeletedWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params, and attaching follows as an
    // explicit step.
    View rootView = inflater.inflate(R.layout.fragment_deleted_wallet, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(rootView);
    }
    // Every required child view must be present; the first missing one is reported by its ID.
    int id;
    // Lookups run card, then delete button, then recover button. The first null breaks out with id
    // left on that ID.
    missingId: {
      id = R.id.deletedWalletCardView;
      WalletCardView deletedWalletCardView = ViewBindings.findChildViewById(rootView, id);
      if (deletedWalletCardView == null) {
        break missingId;
      }

      id = R.id.deleted_wallet_permanently_delete;
      MaterialButton deletedWalletPermanentlyDelete = ViewBindings.findChildViewById(rootView, id);
      if (deletedWalletPermanentlyDelete == null) {
        break missingId;
      }

      id = R.id.deleted_wallet_recover;
      MaterialButton deletedWalletRecover = ViewBindings.findChildViewById(rootView, id);
      if (deletedWalletRecover == null) {
        break missingId;
      }

      return new FragmentDeletedWalletBinding((LinearLayout) rootView, deletedWalletCardView,
          deletedWalletPermanentlyDelete, deletedWalletRecover);
    }
    // Example: if the card is found but deleted_wallet_permanently_delete is not, the message
    // names that ID in full resource-name form and deleted_wallet_recover is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

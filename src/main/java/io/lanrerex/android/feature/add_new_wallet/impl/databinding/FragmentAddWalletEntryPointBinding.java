/*
 * Inflates the fragment_add_wallet_entry_point layout and exposes two buttons and a Lottie
 * animation view over a ConstraintLayout root. inflate resolves add_existing_button, horse_lottie
 * and new_wallet_button in that order. Each must exist, and the first absent id ends the labeled
 * block and becomes the thrown message.
 */
package io.lanrerex.android.feature.add_new_wallet.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import io.lanrerex.android.R;

public final class FragmentAddWalletEntryPointBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addExistingButton;

  @NonNull
  public final LottieAnimationView horseLottie;

  @NonNull
  public final MaterialButton newWalletButton;

  public FragmentAddWalletEntryPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addExistingButton, @NonNull LottieAnimationView horseLottie,
      @NonNull MaterialButton newWalletButton) {
    this.rootView = rootView;
    this.addExistingButton = addExistingButton;
    this.horseLottie = horseLottie;
    this.newWalletButton = newWalletButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddWalletEntryPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params on the root; the
    // caller's flag decides attachment, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_wallet_entry_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // Each id is written to id before its lookup, so the error path below reports exactly the id
      // that failed.
      id = R.id.add_existing_button;
      MaterialButton addExistingButton = ViewBindings.findChildViewById(root, id);
      if (addExistingButton == null) {
        break missingId;
      }

      id = R.id.horse_lottie;
      LottieAnimationView horseLottie = ViewBindings.findChildViewById(root, id);
      if (horseLottie == null) {
        break missingId;
      }

      id = R.id.new_wallet_button;
      MaterialButton newWalletButton = ViewBindings.findChildViewById(root, id);
      if (newWalletButton == null) {
        break missingId;
      }

      return new FragmentAddWalletEntryPointBinding((ConstraintLayout) root, addExistingButton,
          horseLottie, newWalletButton);
    }
    // Example: with both buttons present but no horse_lottie, id is R.id.horse_lottie,
    // getResourceName gives package:id/horse_lottie, and the exception message ends with it.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

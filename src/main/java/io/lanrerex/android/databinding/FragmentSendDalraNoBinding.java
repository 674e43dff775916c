/*
 * Binds the views of the fragment_send_transaction_submitted layout. inflate builds the tree,
 * checks eleven child ids in a fixed order, and returns a holder whose public fields give direct
 * access to eight of them, while getRoot returns the ConstraintLayout root. The first id that is
 * not found ends the checks and is named in a NullPointerException. The order of the lookups
 * therefore decides which name appears when several views are absent.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.MaskedImageView;

public final class FragmentSendDalraNoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addToContactButton;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton exploreButton;

  @NonNull
  public final ImageView receiverAvatar;

  @NonNull
  public final TextView receiverName;

  @NonNull
  public final TextView tokenAmount;

  @NonNull
  public final TextView tokenFiatAmount;

  @NonNull
  public final MaskedImageView tokenImage;

  /**
   * The argument order must match the call at the end of inflate. Three MaterialButton and three
   * TextView parameters sit side by side, so swapping two of the same type still compiles but
   * binds the wrong view.
   */
  public FragmentSendDalraNoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addToContactButton, @NonNull MaterialButton closeButton,
      @NonNull MaterialButton exploreButton, @NonNull ImageView receiverAvatar,
      @NonNull TextView receiverName, @NonNull TextView tokenAmount,
      @NonNull TextView tokenFiatAmount, @NonNull MaskedImageView tokenImage) {
    this.rootView = rootView;
    this.addToContactButton = addToContactButton;
    this.closeButton = closeButton;
    this.exploreButton = exploreButton;
    this.receiverAvatar = receiverAvatar;
    this.receiverName = receiverName;
    this.tokenAmount = tokenAmount;
    this.tokenFiatAmount = tokenFiatAmount;
    this.tokenImage = tokenImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendDalraNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater derive the root's layout params from
    // parent without adding it; attaching is handled separately just below.
    View root = inflater.inflate(R.layout.fragment_send_transaction_submitted, parent, false);
    // True requires a non-null parent. The root joins parent before any child is checked, so it
    // stays attached if a lookup below fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; id keeps the one that was not found.
    int id;
    missingId: {
      id = R.id.add_to_contact;
      // A null result casts without error and is caught by the check below. A view with this id
      // but an unrelated class throws ClassCastException here instead of the missing-view
      // exception.
      MaterialButton addToContactButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (addToContactButton == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(root, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.close;
      MaterialButton closeButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.explore;
      MaterialButton exploreButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (exploreButton == null) {
        break missingId;
      }

      id = R.id.icon_check;
      ImageView iconCheck = (ImageView) ViewBindings.findChildViewById(root, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.receiver_avatar;
      ImageView receiverAvatar = (ImageView) ViewBindings.findChildViewById(root, id);
      if (receiverAvatar == null) {
        break missingId;
      }

      id = R.id.receiver_name;
      TextView receiverName = (TextView) ViewBindings.findChildViewById(root, id);
      if (receiverName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.token_amount;
      TextView tokenAmount = (TextView) ViewBindings.findChildViewById(root, id);
      if (tokenAmount == null) {
        break missingId;
      }

      id = R.id.token_fiat_amount;
      TextView tokenFiatAmount = (TextView) ViewBindings.findChildViewById(root, id);
      if (tokenFiatAmount == null) {
        break missingId;
      }

      id = R.id.token_image;
      // The cast needs the token_image view to be a MaskedImageView or a subclass of it.
      MaskedImageView tokenImage = (MaskedImageView) ViewBindings.findChildViewById(root, id);
      if (tokenImage == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. Casting root requires the layout's top
      // element to be a ConstraintLayout.
      return new FragmentSendDalraNoBinding((ConstraintLayout) root,
          addToContactButton, closeButton, exploreButton, receiverAvatar, receiverName, tokenAmount,
          tokenFiatAmount, tokenImage);
    }
    // Runs only after a break, with id still holding the failed lookup. For example, if
    // receiver_avatar is the first absent view, the name ends with ":id/receiver_avatar" even when
    // later views are missing too.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

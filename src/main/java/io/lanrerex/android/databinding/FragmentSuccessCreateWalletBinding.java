/*
 * Binds the fragment_success_create_wallet layout, whose root must be a NestedScrollView. inflate
 * builds the tree and looks up seven child ids in a fixed order, one of them a
 * LottieAnimationView. Six of those children are passed with the root to the constructor and
 * exposed as final fields. getRoot returns the root for the fragment to show. If any lookup finds
 * nothing, inflate stops there and throws a NullPointerException carrying that id's resource name.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class FragmentSuccessCreateWalletBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * The cast during inflate requires this view to be an AppCompatTextView or a subclass, not
   * merely a TextView.
   */
  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final MaterialButton backupPhraseButton;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * The parameters are stored without checks. subtitle and title are adjacent TextView parameters,
   * so swapping them at a call site compiles but binds each field to the other view.
   */
  public FragmentSuccessCreateWalletBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView address, @NonNull MaterialButton backupPhraseButton,
      @NonNull ImageView checkbox, @NonNull MaterialButton continueButton,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.address = address;
    this.backupPhraseButton = backupPhraseButton;
    this.checkbox = checkbox;
    this.continueButton = continueButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessCreateWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params built from parent while deferring the
    // attach to the next check.
    View root = inflater.inflate(R.layout.fragment_success_create_wallet, parent, false);
    // A true value requires a non-null parent. The root is added before the child lookups, so it
    // stays in parent if one of them throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; id keeps the one that was not found.
    int id;
    missingId: {
      id = R.id.address;
      AppCompatTextView address = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.backup_phrase;
      // The field backupPhraseButton comes from R.id.backup_phrase, so the field name and the id
      // differ. Renaming the id in the layout needs this line changed too.
      MaterialButton backupPhraseButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (backupPhraseButton == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = (ImageView) ViewBindings.findChildViewById(root, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.horse_lottie;
      // The cast requires the horse_lottie view to be a LottieAnimationView. Its absence ends
      // inflate like any other required child.
      LottieAnimationView horseLottie = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
      if (horseLottie == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. Casting root fails with ClassCastException
      // if the layout's top element is not a NestedScrollView.
      return new FragmentSuccessCreateWalletBinding((NestedScrollView) root, address,
          backupPhraseButton, checkbox, continueButton, subtitle, title);
    }
    String missingId = root.getResources().getResourceName(id);
    // Because lookups stop at the first null, the message names only that id, for example one
    // ending in ":id/subtitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the fragment_ledger_state layout, a LinearLayout root, and exposes its title, subtitle,
 * image, progress view, two buttons, address text, warning view and toolbar as final fields.
 * inflate checks eleven child IDs in a fixed order, including two containers it does not keep, and
 * calls the constructor only when all are found. The first missing ID ends the search and is
 * reported by name in a NullPointerException.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;
import io.lanrerex.android.design.LoadingHorseView;
import io.lanrerex.android.design.StatusMessageView;
import io.lanrerex.android.design.customViews.AppToolbar;

public final class FragmentLedgerStateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LoadingHorseView progress;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView verifyAddress;

  @NonNull
  public final StatusMessageView warningView;

  /**
   * firstButton and secondButton share a type, as do subtitle, title and verifyAddress, so
   * argument order alone decides which view lands in which field; the constructor does no
   * checking.
   */
  public FragmentLedgerStateBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull ImageView image,
      @NonNull LoadingHorseView progress, @NonNull MaterialButton secondButton,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull AppToolbar toolbar,
      @NonNull TextView verifyAddress, @NonNull StatusMessageView warningView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.image = image;
    this.progress = progress;
    this.secondButton = secondButton;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
    this.verifyAddress = verifyAddress;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLedgerStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_ledger_state, parent, false);
    // Attachment happens before the lookups, so if one fails the root is already inside parent; a
    // true attachToParent also needs a non-null parent.
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Each lookup sets id first, so a break carries the failing ID out of the block. With both
    // image and title missing, for example, image is reported because it is checked earlier.
    missingId: {
      // buttons_container is only checked for presence and not stored, so the layout must contain
      // it even though the binding never exposes it.
      id = R.id.buttons_container;
      FrameLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.first_button;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // image_container, like buttons_container, is required but not kept.
      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      LoadingHorseView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.second_button;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.verify_address;
      TextView verifyAddress = ViewBindings.findChildViewById(rootView, id);
      if (verifyAddress == null) {
        break missingId;
      }

      id = R.id.warning_view;
      StatusMessageView warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      return new FragmentLedgerStateBinding((LinearLayout) rootView, firstButton, image, progress,
          secondButton, subtitle, title, toolbar, verifyAddress, warningView);
    }
    // Converts the ID left by the break into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

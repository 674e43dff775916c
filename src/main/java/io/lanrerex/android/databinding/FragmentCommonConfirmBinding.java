/*
 * Inflates the common confirm layout and exposes fourteen child views plus the LinearLayout root.
 * These include a LoadingPrimaryButton, a HoldProceedButton, a reject button, peer name and logo
 * views, network views, a RecyclerView, a loading view and error and warning texts. inflate checks
 * fifteen ids in a fixed order and throws with the first missing one's resource name. The shadow
 * view is required but not exposed.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;
import io.lanrerex.android.design.HoldProceedButton;
import io.lanrerex.android.design.LoadingHorseView;
import io.lanrerex.android.design.LoadingPrimaryButton;

public final class FragmentCommonConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final LoadingPrimaryButton confirmButton;

  @NonNull
  public final TextView errorText;

  /**
   * The header is typed as a MotionLayout, so the layout's header_layout element must be a
   * MotionLayout or the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final MotionLayout headerLayout;

  @NonNull
  public final HoldProceedButton holdProceedButton;

  @NonNull
  public final LoadingHorseView loadingView;

  @NonNull
  public final ImageView networkDot;

  @NonNull
  public final TextView networkNameText;

  @NonNull
  public final ImageView peerLogoImage;

  @NonNull
  public final TextView peerNameText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton rejectButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView underWarningText;

  /**
   * Parameters appear in the same order as the fields and as the lookups in inflate, and the
   * constructor stores them unchecked.
   */
  public FragmentCommonConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull LoadingPrimaryButton confirmButton,
      @NonNull TextView errorText, @NonNull MotionLayout headerLayout,
      @NonNull HoldProceedButton holdProceedButton, @NonNull LoadingHorseView loadingView,
      @NonNull ImageView networkDot, @NonNull TextView networkNameText,
      @NonNull ImageView peerLogoImage, @NonNull TextView peerNameText,
      @NonNull RecyclerView recyclerView, @NonNull MaterialButton rejectButton,
      @NonNull TextView titleText, @NonNull TextView underWarningText) {
    this.root = rootView;
    this.buttonsLayout = buttonsLayout;
    this.confirmButton = confirmButton;
    this.errorText = errorText;
    this.headerLayout = headerLayout;
    this.holdProceedButton = holdProceedButton;
    this.loadingView = loadingView;
    this.networkDot = networkDot;
    this.networkNameText = networkNameText;
    this.peerLogoImage = peerLogoImage;
    this.peerNameText = peerNameText;
    this.recyclerView = recyclerView;
    this.rejectButton = rejectButton;
    this.titleText = titleText;
    this.underWarningText = underWarningText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCommonConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which is then added manually; with
    // attachToParent true, parent must be non-null.
    View rootView = inflater.inflate(R.layout.fragment_common_confirm, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Every required child view must be present; the first missing one is reported.
    int id;
    missingId: {
      // Layout ids mix camelCase and snake_case, and several differ from their fields:
      // errorTextView feeds errorText, hold_proceed feeds holdProceedButton and under_warning
      // feeds underWarningText. Renaming a layout id therefore means editing these lookups.
      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      // confirm_button must be a LoadingPrimaryButton in this layout, not just a MaterialButton,
      // or the assignment throws ClassCastException.
      LoadingPrimaryButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.header_layout;
      MotionLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.hold_proceed;
      HoldProceedButton holdProceedButton = ViewBindings.findChildViewById(rootView, id);
      if (holdProceedButton == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingHorseView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.network_dot;
      ImageView networkDot = ViewBindings.findChildViewById(rootView, id);
      if (networkDot == null) {
        break missingId;
      }

      id = R.id.network_name_text;
      TextView networkNameText = ViewBindings.findChildViewById(rootView, id);
      if (networkNameText == null) {
        break missingId;
      }

      id = R.id.peer_logo_image;
      ImageView peerLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (peerLogoImage == null) {
        break missingId;
      }

      id = R.id.peer_name_text;
      TextView peerNameText = ViewBindings.findChildViewById(rootView, id);
      if (peerNameText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reject_button;
      MaterialButton rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.shadow;
      // shadow is fetched as a plain View, so any view type passes; it is only checked for
      // presence.
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.under_warning;
      TextView underWarningText = ViewBindings.findChildViewById(rootView, id);
      if (underWarningText == null) {
        break missingId;
      }

      // The fifteen arguments are positional, so any change to fields or lookups must keep this
      // list aligned with the constructor; the cast requires a LinearLayout root.
      return new FragmentCommonConfirmBinding((LinearLayout) rootView, buttonsLayout,
          confirmButton, errorText, headerLayout, holdProceedButton, loadingView, networkDot,
          networkNameText, peerLogoImage, peerNameText, recyclerView, rejectButton, titleText,
          underWarningText);
    }
    // With fifteen ids, the message shows which one the layout lacks; a missing under_warning,
    // checked last, fails only after the other fourteen lookups pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

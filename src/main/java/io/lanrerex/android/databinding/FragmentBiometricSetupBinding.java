/*
 * Inflates the biometric setup layout and exposes its linear root, enable and skip buttons and a
 * status message view. inflate checks four child ids in turn and throws on the first missing one.
 * The toolbar among them must be present but is not kept.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;
import io.lanrerex.android.design.StatusMessageView;
import io.lanrerex.android.design.customViews.AppToolbar;

public final class FragmentBiometricSetupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialButton enableButton;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final StatusMessageView messageLayout;

  public FragmentBiometricSetupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton enableButton, @NonNull MaterialButton skipButton,
      @NonNull StatusMessageView messageLayout) {
    this.root = rootView;
    this.enableButton = enableButton;
    this.skipButton = skipButton;
    this.messageLayout = messageLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBiometricSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself; the optional addView needs a non-null
    // parent.
    View rootView = inflater.inflate(R.layout.fragment_biometric_setup, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Every required child view must be present; the first missing one is reported.
    int id;
    missingId: {
      // The layout ids biometricSetupEnable and biometricSetupSkip back the enableButton and
      // skipButton fields.
      id = R.id.biometricSetupEnable;
      MaterialButton enableButton = ViewBindings.findChildViewById(rootView, id);
      if (enableButton == null) {
        break missingId;
      }

      id = R.id.biometricSetupSkip;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.biometricSetupToolbar;
      AppToolbar biometricSetupToolbar = ViewBindings.findChildViewById(rootView, id);
      if (biometricSetupToolbar == null) {
        break missingId;
      }

      id = R.id.message_layout;
      StatusMessageView messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new FragmentBiometricSetupBinding((LinearLayout) rootView, enableButton, skipButton,
          messageLayout);
    }
    // id still holds the id of the failed lookup, so the message names, for example,
    // message_layout when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_send_confirmation layout: a LinearLayout root with eight required children.
 * These are a cancel button, two Lottie loading views, two FrameLayout confirm containers, a
 * HoldProceedButton, a confirm button and a RecyclerView. inflate creates the tree, and bind
 * resolves each child by id in a fixed order and passes them all, with the cast root, to the
 * constructor. Any missing child stops the process with a NullPointerException that names its id.
 * The fields are final and set only in the constructor, so a binding keeps pointing at the tree it
 * was built from.
 */
package io.lanrerex.android.feature.send.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.HoldProceedButton;

public final class FragmentSendConfirmationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Comes from id dangerConfirmationLoadingView. It is a separate view from
   * sendConfirmationLoadingView, which has its own id, and likewise the two confirm layouts come
   * from two distinct ids.
   */
  @NonNull
  public final LottieAnimationView dangerConfirmationLoadingView;

  @NonNull
  public final FrameLayout dangerSendConfirmationConfirmLayout;

  /**
   * The lookup result is cast to HoldProceedButton, so the view with id hold_proceed must be that
   * class or a subclass of it.
   */
  @NonNull
  public final HoldProceedButton holdProceed;

  @NonNull
  public final MaterialButton sendConfirmationConfirmButton;

  @NonNull
  public final FrameLayout sendConfirmationConfirmLayout;

  @NonNull
  public final LottieAnimationView sendConfirmationLoadingView;

  @NonNull
  public final RecyclerView sendConfirmationRecyclerView;

  /**
   * Parameters follow the same order as the lookups in bind. The constructor does no checks of its
   * own, so a direct caller must supply the non-null views the annotations promise.
   */
  public FragmentSendConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelButton,
      @NonNull LottieAnimationView dangerConfirmationLoadingView,
      @NonNull FrameLayout dangerSendConfirmationConfirmLayout,
      @NonNull HoldProceedButton holdProceed, @NonNull MaterialButton sendConfirmationConfirmButton,
      @NonNull FrameLayout sendConfirmationConfirmLayout,
      @NonNull LottieAnimationView sendConfirmationLoadingView,
      @NonNull RecyclerView sendConfirmationRecyclerView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dangerConfirmationLoadingView = dangerConfirmationLoadingView;
    this.dangerSendConfirmationConfirmLayout = dangerSendConfirmationConfirmLayout;
    this.holdProceed = holdProceed;
    this.sendConfirmationConfirmButton = sendConfirmationConfirmButton;
    this.sendConfirmationConfirmLayout = sendConfirmationConfirmLayout;
    this.sendConfirmationLoadingView = sendConfirmationLoadingView;
    this.sendConfirmationRecyclerView = sendConfirmationRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout parameters here. Attachment is a separate
    // addView call, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_send_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  private static FragmentSendConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // Ids here mix snake_case (cancel_button, hold_proceed) and camelCase
      // (sendConfirmationConfirmButton). Fields are camelCase either way, so the name to match in
      // the layout XML is the id written on these lines, not the field name.
      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dangerConfirmationLoadingView;
      LottieAnimationView dangerConfirmationLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (dangerConfirmationLoadingView == null) {
        break missingId;
      }

      id = R.id.dangerSendConfirmationConfirmLayout;
      FrameLayout dangerSendConfirmationConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (dangerSendConfirmationConfirmLayout == null) {
        break missingId;
      }

      id = R.id.hold_proceed;
      HoldProceedButton holdProceed = ViewBindings.findChildViewById(rootView, id);
      if (holdProceed == null) {
        break missingId;
      }

      id = R.id.sendConfirmationConfirmButton;
      MaterialButton sendConfirmationConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (sendConfirmationConfirmButton == null) {
        break missingId;
      }

      id = R.id.sendConfirmationConfirmLayout;
      FrameLayout sendConfirmationConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendConfirmationConfirmLayout == null) {
        break missingId;
      }

      // Lookup order decides which absent view gets reported. If both sendConfirmationLoadingView
      // and sendConfirmationRecyclerView are missing, the block breaks here with id set to
      // sendConfirmationLoadingView, and the RecyclerView is never searched.
      id = R.id.sendConfirmationLoadingView;
      LottieAnimationView sendConfirmationLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (sendConfirmationLoadingView == null) {
        break missingId;
      }

      id = R.id.sendConfirmationRecyclerView;
      RecyclerView sendConfirmationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sendConfirmationRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException.
      return new FragmentSendConfirmationBinding((LinearLayout) rootView, cancelButton,
          dangerConfirmationLoadingView, dangerSendConfirmationConfirmLayout, holdProceed,
          sendConfirmationConfirmButton, sendConfirmationConfirmLayout, sendConfirmationLoadingView,
          sendConfirmationRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates view_loading_horse, a LinearLayout holding a Lottie animation and a text view, and
 * returns a binding with both children typed. inflate either yields a complete binding or throws
 * NullPointerException naming the missing id.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ViewLoadingHorseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView loaderLottieAnimation;

  @NonNull
  public final TextView loadingTextView;

  public ViewLoadingHorseBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView loaderLottieAnimation, @NonNull TextView loadingTextView) {
    this.rootView = rootView;
    this.loaderLottieAnimation = loaderLottieAnimation;
    this.loadingTextView = loadingTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingHorseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view to it happens below and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_loading_horse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The animation is looked up before the text, so if both are absent the message names
    // loader_lottie_animation.
    missingId: {
      id = R.id.loader_lottie_animation;
      LottieAnimationView loaderLottieAnimation =
          (LottieAnimationView) ViewBindings.findChildViewById(root, id);
      if (loaderLottieAnimation == null) {
        break missingId;
      }

      id = R.id.loading_text_view;
      TextView loadingTextView = (TextView) ViewBindings.findChildViewById(root, id);
      if (loadingTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, and any other root type fails here
      // with ClassCastException.
      return new ViewLoadingHorseBinding((LinearLayout) root, loaderLottieAnimation, loadingTextView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

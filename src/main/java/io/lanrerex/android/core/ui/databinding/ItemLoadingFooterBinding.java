/*
 * Inflates the loading footer layout, requires a LottieAnimationView with id lottieView below its
 * FrameLayout root, and holds both.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemLoadingFooterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  public ItemLoadingFooterBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the returned root layout params suited to
    // parent whether or not it is added next.
    View root = inflater.inflate(R.layout.item_loading_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The search covers the root's descendants only; if the id is absent, or present on a
    // different view type, inflate throws rather than returning a partial binding.
    LottieAnimationView lottieView = ViewBindings.findChildViewById(root, R.id.lottieView);
    if (lottieView == null) {
      String missingId = root.getResources().getResourceName(R.id.lottieView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast assumes the layout's top element is a FrameLayout.
    return new ItemLoadingFooterBinding((FrameLayout) root, lottieView);
  }
}

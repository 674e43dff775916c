/*
 * Inflates the skeleton_send_to layout and wraps its ShimmerFrameLayout root as a binding with no
 * child views. getRoot hands back the same shimmer frame the constructor received.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.lanrerex.android.R;

public final class SkeletonSendToBinding implements ViewBinding {

  @NonNull
  public final ShimmerFrameLayout rootView;

  public SkeletonSendToBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonSendToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params without attaching it;
    // attachment then follows the flag, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.skeleton_send_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a ShimmerFrameLayout.
    return new SkeletonSendToBinding((ShimmerFrameLayout) root);
  }
}

/*
 * Wraps a FrameLayout root and one inner frame behind the ViewBinding interface, with getRoot
 * returning the root.
 */
package com.fentavio.peltedor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class StTwoFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  /**
   * All three parameters are FrameLayout, so only their order tells them apart.
   */
  public StTwoFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull FrameLayout innerFrame) {
    this.rootView = rootView;
    this.frame = frame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

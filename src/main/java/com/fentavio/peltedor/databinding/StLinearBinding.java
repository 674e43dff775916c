/*
 * Holds a LinearLayout root with two frames and a text view behind the ViewBinding interface,
 * built by a caller that passes in views it has found.
 */
package com.fentavio.peltedor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class StLinearBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FrameLayout frameEnd;

  @NonNull
  public final TextView text;

  /**
   * The three FrameLayout parameters, container, frame and frameEnd, are told apart only by
   * position.
   */
  public StLinearBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout frame, @NonNull FrameLayout frameEnd, @NonNull TextView text) {
    this.rootView = rootView;
    this.frame = frame;
    this.frameEnd = frameEnd;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

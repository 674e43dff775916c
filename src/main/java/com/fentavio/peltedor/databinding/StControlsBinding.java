/*
 * Holds references to a controls layout's frames, containers and two image buttons behind the
 * ViewBinding interface. This class has no inflate method, so a caller must look up each view and
 * pass it in.
 */
package com.fentavio.peltedor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class StControlsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final FrameLayout centerFrame;

  @NonNull
  public final FrameLayout endFrame;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final FrameLayout startFrame;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final FrameLayout topFrame;

  public StControlsBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bottomFrame,
      @NonNull FrameLayout centerFrame, @NonNull FrameLayout endFrame,
      @NonNull RelativeLayout container, @NonNull FrameLayout overlayFrame,
      @NonNull FrameLayout sideFrame, @NonNull FrameLayout startFrame,
      @NonNull ImageButton nextButton, @NonNull ImageButton playButton,
      @NonNull RelativeLayout innerContainer, @NonNull FrameLayout topFrame) {
    this.rootView = rootView;
    this.bottomFrame = bottomFrame;
    this.centerFrame = centerFrame;
    this.endFrame = endFrame;
    this.container = container;
    this.overlayFrame = overlayFrame;
    this.startFrame = startFrame;
    this.nextButton = nextButton;
    this.playButton = playButton;
    this.topFrame = topFrame;
  }

  /**
   * Returns rootView, the outermost view of the layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

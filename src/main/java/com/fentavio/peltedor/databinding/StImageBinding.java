/*
 * Pairs a FrameLayout root with its badge and icon image views. There is no inflate method, so the
 * caller supplies all three.
 */
package com.fentavio.peltedor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class StImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView icon;

  /**
   * badge precedes icon, and both are ImageView, so swapped arguments still compile.
   */
  public StImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView badge,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.badge = badge;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

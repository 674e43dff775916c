/*
 * Holds a RelativeLayout root with title and subtitle text views, built by a caller from views it
 * has already found.
 */
package com.fentavio.peltedor.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class StTwoTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * subtitle precedes title and both are TextView, so swapped arguments compile and bind the wrong
   * view.
   */
  public StTwoTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

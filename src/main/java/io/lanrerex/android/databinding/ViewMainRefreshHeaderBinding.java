package io.lanrerex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds views for the refresh header; with no inflate or bind method here, callers must find and
 * pass every view themselves.
 */
public final class ViewMainRefreshHeaderBinding implements ViewBinding {

  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView text;

  /**
   * All four arguments are marked non-null and stored as given, with no lookup or check.
   */
  public ViewMainRefreshHeaderBinding(@NonNull View rootView, @NonNull ImageView image,
      @NonNull ProgressBar progress, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.progress = progress;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

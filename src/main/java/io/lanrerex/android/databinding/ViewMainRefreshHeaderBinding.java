/*
 * Binds three existing header views, a done image, a progress loader and a title, found under a
 * view the caller already has. bind is the only factory, since the constructor is private and
 * there is no inflate. It checks done, refresh_loader and refresh_title in that order and fails on
 * the first one absent.
 */
package io.lanrerex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.lanrerex.android.R;

/**
 * Holds views for the refresh header (a merge layout, so the root is the parent passed to bind).
 */
public final class ViewMainRefreshHeaderBinding implements ViewBinding {

  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView done;

  @NonNull
  public final ProgressBar refreshLoader;

  @NonNull
  public final TextView refreshTitle;

  private ViewMainRefreshHeaderBinding(@NonNull View rootView, @NonNull ImageView done,
      @NonNull ProgressBar refreshLoader, @NonNull TextView refreshTitle) {
    this.rootView = rootView;
    this.done = done;
    this.refreshLoader = refreshLoader;
    this.refreshTitle = refreshTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The given view is kept as the root without any cast, so any View type is accepted; the lookups
   * search below it.
   */
  @NonNull
  public static ViewMainRefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.done;
      ImageView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.refresh_loader;
      ProgressBar refreshLoader = ViewBindings.findChildViewById(rootView, id);
      if (refreshLoader == null) {
        break missingId;
      }

      id = R.id.refresh_title;
      TextView refreshTitle = ViewBindings.findChildViewById(rootView, id);
      if (refreshTitle == null) {
        break missingId;
      }

      return new ViewMainRefreshHeaderBinding(rootView, done, refreshLoader, refreshTitle);
    }
    // Example: a header lacking refresh_loader passes the done check, leaves id at
    // R.id.refresh_loader and throws naming that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of view_hold_proceed, an image and a circular progress bar, once inflate has
 * merged them into a caller's container. The binding's root is that container itself.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

/**
 * Binding of view_hold_proceed, a merge layout: inflate attaches its views to the given parent.
 */
public final class ViewHoldProceedBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progressCircular;

  public ViewHoldProceedBinding(@NonNull View rootView, @NonNull ImageView image,
      @NonNull ProgressBar progressCircular) {
    this.rootView = rootView;
    this.image = image;
    this.progressCircular = progressCircular;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHoldProceedBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the merged views directly to parent, so there is no
    // separate root view to keep.
    inflater.inflate(R.layout.view_hold_proceed, parent);
    // Children are searched for within parent, which is the same view getRoot will return.
    return new ViewHoldProceedBinding(parent,
        (ImageView) ViewBindings.findChildViewById(parent, R.id.image),
        (ProgressBar) ViewBindings.findChildViewById(parent, R.id.progress_circular));
  }
}

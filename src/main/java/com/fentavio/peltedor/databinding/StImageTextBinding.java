/*
 * Holds an icon, a text view and their LinearLayout root, with getRoot returning that root.
 */
package com.fentavio.peltedor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class StImageTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  /**
   * Unlike the other binding constructors in this package, the icon comes before rootView, so the
   * argument order must follow this signature.
   */
  public StImageTextBinding(@NonNull ImageView icon, @NonNull LinearLayout rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

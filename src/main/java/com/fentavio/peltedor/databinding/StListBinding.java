/*
 * Holds references to a list screen built on a ConstraintLayout root: a header with title, icon
 * and subtitle, a RecyclerView, and main and footer sections. No inflate method exists here, so a
 * caller supplies each view.
 */
package com.fentavio.peltedor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class StListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView subtitle;

  /**
   * This class attaches no adapter or layout manager to the RecyclerView.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout footer;

  /**
   * Several TextView and LinearLayout parameters share a type, so only their position keeps them
   * from being swapped.
   */
  public StListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull ImageView icon, @NonNull LinearLayout header, @NonNull TextView subtitle,
      @NonNull RecyclerView list, @NonNull LinearLayout main, @NonNull TextView ctaIcon,
      @NonNull LinearLayout footer, @NonNull TextView ctaText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
    this.header = header;
    this.subtitle = subtitle;
    this.list = list;
    this.main = main;
    this.footer = footer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

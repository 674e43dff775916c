/*
 * Gives typed access to the views of one inflated item_network_select row. The static inflate
 * factory builds the layout, optionally adds it to the parent, then looks up each required child
 * id in a fixed order. The first lookup that finds nothing ends in a NullPointerException naming
 * that id. When all are found, the root and four children are handed to the constructor, and
 * getRoot returns the root for the caller to place on screen.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.ImageSeriesView;

public final class ItemEvbeLixBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageSeriesView imageSeries;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView selectedIcon;

  public ItemEvbeLixBinding(@NonNull FrameLayout rootView,
      @NonNull ImageSeriesView imageSeries, @NonNull ImageView logo, @NonNull TextView name,
      @NonNull ImageView selectedIcon) {
    this.rootView = rootView;
    this.imageSeries = imageSeries;
    this.logo = logo;
    this.name = name;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvbeLixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, which
    // the FrameLayout cast below relies on; attaching is then done by hand.
    View root = inflater.inflate(R.layout.item_network_select, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each step stores its id here before searching, so a break leaves id holding the first
    // missing view; if the logo is absent, the name, icon and loader lookups never run and the
    // message names item_network_select_logo.
    int id;
    missingId: {
      id = R.id.item_image_series_select;
      ImageSeriesView itemImageSeriesSelect = ViewBindings.findChildViewById(root, id);
      if (itemImageSeriesSelect == null) {
        break missingId;
      }

      id = R.id.item_network_select_logo;
      ImageView itemEvbeLixLogo = ViewBindings.findChildViewById(root, id);
      if (itemEvbeLixLogo == null) {
        break missingId;
      }

      id = R.id.item_network_select_name;
      TextView itemEvbeLixName = ViewBindings.findChildViewById(root, id);
      if (itemEvbeLixName == null) {
        break missingId;
      }

      id = R.id.item_network_select_selected_icon;
      ImageView itemEvbeLixSelectedIcon = ViewBindings.findChildViewById(root, id);
      if (itemEvbeLixSelectedIcon == null) {
        break missingId;
      }

      // The loader has to exist in the layout for inflation to succeed, though the binding does
      // not keep a reference to it.
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(root, id);
      if (loader == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new ItemEvbeLixBinding((FrameLayout) root, itemImageSeriesSelect,
          itemEvbeLixLogo, itemEvbeLixName, itemEvbeLixSelectedIcon);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the error message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

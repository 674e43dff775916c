/*
 * Binds the cell_simple_activity layout: a ConstraintLayout root with an image and four text views
 * for title, subtitle, value and subvalue. inflate resolves backContentImageView first, then casts
 * the root, then resolves the four texts. It passes the cast root with all five children to the
 * constructor. A missing child throws a NullPointerException naming it, so no partly filled
 * binding is returned.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class CellSimpleActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backContentImageView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView subvalue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  public CellSimpleActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backContentImageView, @NonNull TextView subtitle,
      @NonNull TextView subvalue, @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.backContentImageView = backContentImageView;
    this.subtitle = subtitle;
    this.subvalue = subvalue;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSimpleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.cell_simple_activity, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    missingId: {
      id = R.id.backContentImageView;
      ImageView backContentImageView = ViewBindings.findChildViewById(rootView, R.id.backContentImageView);
      if (backContentImageView == null) {
        break missingId;
      }

      // The cast comes after backContentImageView is found. A layout lacking that view throws the
      // missing-view exception, while one with the wrong root type throws ClassCastException here,
      // before the text views are checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subvalue;
      TextView subvalue = ViewBindings.findChildViewById(rootView, R.id.subvalue);
      if (subvalue == null) {
        break missingId;
      }

      // title is resolved after subtitle and subvalue, the same order the constructor takes them
      // in, so a missing title is reported only if both of those exist.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, R.id.value);
      if (value == null) {
        break missingId;
      }

      // Passes the already cast layout rather than casting rootView again.
      return new CellSimpleActivityBinding(layout, backContentImageView,
          subtitle, subvalue, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

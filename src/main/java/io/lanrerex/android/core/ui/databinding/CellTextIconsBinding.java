/*
 * Binds the cell_text_icons layout: a ConstraintLayout root with a title TextView and two
 * ImageViews at its start and end. inflate casts the root first, then resolves title,
 * title_drawable_end and title_drawable_start in that order and passes them to the constructor.
 * The first missing child stops the lookups and throws a NullPointerException naming it.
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

public final class CellTextIconsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleDrawableEnd;

  @NonNull
  public final ImageView titleDrawableStart;

  public CellTextIconsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull ImageView titleDrawableEnd, @NonNull ImageView titleDrawableStart) {
    this.rootView = rootView;
    this.title = title;
    this.titleDrawableEnd = titleDrawableEnd;
    this.titleDrawableStart = titleDrawableStart;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTextIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.cell_text_icons, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // The cast comes before any lookup, so a wrong root type throws ClassCastException even when
    // children are also missing. The missing-view exception is reached only with a
    // ConstraintLayout root.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // For example, with title present and title_drawable_end absent, id equals title_drawable_end
    // at the break, and title_drawable_start is never looked up.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_drawable_end;
      ImageView titleDrawableEnd = ViewBindings.findChildViewById(rootView, R.id.title_drawable_end);
      if (titleDrawableEnd == null) {
        break missingId;
      }

      id = R.id.title_drawable_start;
      ImageView titleDrawableStart = ViewBindings.findChildViewById(rootView, R.id.title_drawable_start);
      if (titleDrawableStart == null) {
        break missingId;
      }

      // The constructor takes the end image before the start image, matching the lookup order
      // above.
      return new CellTextIconsBinding(layout, title, titleDrawableEnd,
          titleDrawableStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

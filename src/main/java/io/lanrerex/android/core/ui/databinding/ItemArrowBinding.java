/*
 * Binds the item_arrow layout, whose only view is an ImageView root; inflate inflates, optionally
 * attaches, null-checks and casts it.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class ItemArrowBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public ItemArrowBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArrowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_arrow, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Reports a null inflation result as NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an ImageView.
    return new ItemArrowBinding((ImageView) rootView);
  }
}

/*
 * Wraps the layout R.layout.item_history_show_filters, whose root is a RecyclerView; it binds no
 * children and needs no id lookups.
 */
package io.lanrerex.android.feature.history.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class ItemHistoryShowFiltersBinding implements ViewBinding {
  public final RecyclerView rootView;

  public ItemHistoryShowFiltersBinding(RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryShowFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_history_show_filters, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Guards the root so that a null inflation result fails with a message naming rootView before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a RecyclerView, or the cast throws ClassCastException.
    return new ItemHistoryShowFiltersBinding((RecyclerView) rootView);
  }
}

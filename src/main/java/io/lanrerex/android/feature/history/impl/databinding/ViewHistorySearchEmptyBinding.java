/*
 * Wraps R.layout.view_history_search_empty, binding only its FrameLayout root and looking up no
 * children.
 */
package io.lanrerex.android.feature.history.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class ViewHistorySearchEmptyBinding implements ViewBinding {
  public final FrameLayout rootView;

  public ViewHistorySearchEmptyBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHistorySearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.view_history_search_empty, parent, false);
    // When attachToParent is true, parent must be non-null for addView to succeed.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // A null root fails here with a NullPointerException naming rootView, before the FrameLayout
    // cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewHistorySearchEmptyBinding((FrameLayout) rootView);
  }
}

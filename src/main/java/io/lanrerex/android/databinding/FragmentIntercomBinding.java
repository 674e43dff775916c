/*
 * Inflates the fragment_intercom layout and wraps its root FrameLayout; no child views are bound
 * by ID, so inflate only inflates, optionally attaches, null-checks and casts the root.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class FragmentIntercomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentIntercomBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntercomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_intercom, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // The check runs before the cast, so a null root fails with the message rootView; the cast
    // needs a FrameLayout root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentIntercomBinding((FrameLayout) rootView);
  }
}

/*
 * Wraps the fragment_history_confirmation layout, whose FrameLayout root is the only view it
 * exposes, so inflate needs no child lookups.
 */
package io.lanrerex.android.feature.history.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class FragmentHistoryConfirmationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentHistoryConfirmationBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_history_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Only the root is checked, not any children; a null root is reported as a
    // NullPointerException whose message is the text rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast has no check, so a root of another type fails with ClassCastException.
    return new FragmentHistoryConfirmationBinding((FrameLayout) rootView);
  }
}

/*
 * Inflates a layout whose only bound view is its root, so it makes no child lookups. The root must
 * be a FrameLayout, because inflate casts to it.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class FragmentWebViewBinding implements ViewBinding {
  public final FrameLayout rootView;

  public FragmentWebViewBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Throws with the message "rootView" if inflation yields null, before the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a FrameLayout.
    return new FragmentWebViewBinding((FrameLayout) rootView);
  }
}

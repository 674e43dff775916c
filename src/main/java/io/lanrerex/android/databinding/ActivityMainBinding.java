/*
 * Wraps the activity_main layout in a ViewBinding: inflate builds the view tree, checks its root
 * and casts it to FragmentContainerView, and getRoot hands that same root back. The root is the
 * only view this binding holds.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ActivityMainBinding implements androidx.viewbinding.ViewBinding {
  public final androidx.fragment.app.FragmentContainerView rootView;

  public ActivityMainBinding(
      androidx.fragment.app.FragmentContainerView rootView
  ) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(io.lanrerex.android.R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    androidx.fragment.app.FragmentContainerView view = (androidx.fragment.app.FragmentContainerView) root;

    return new ActivityMainBinding(view);
  }
}

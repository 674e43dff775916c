/*
 * Inflates the view_wallet_picker_empty layout and wraps its LinearLayout root as a binding with
 * no child views. The class name and the layout name differ, so the layout is tied to this class
 * only through inflate.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class ViewQuabeMexEmptyBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  public ViewQuabeMexEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuabeMexEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_wallet_picker_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new ViewQuabeMexEmptyBinding((LinearLayout) root);
  }
}

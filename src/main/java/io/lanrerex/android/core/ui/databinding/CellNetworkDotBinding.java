/*
 * Wraps the cell_network_dot layout, whose root is itself a single TextView, so no child lookups
 * are needed. inflate casts that root to TextView, which throws ClassCastException for any other
 * root type.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class CellNetworkDotBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public CellNetworkDotBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNetworkDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.cell_network_dot, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CellNetworkDotBinding((TextView) rootView);
  }
}

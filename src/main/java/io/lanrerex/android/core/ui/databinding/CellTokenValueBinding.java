/*
 * Wraps the cell_token_value layout, whose root is a TokenValueView and which has no child views
 * to resolve.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;
import io.lanrerex.android.design.TokenValueView;

public final class CellTokenValueBinding implements ViewBinding {
  @NonNull
  public final TokenValueView rootView;

  public CellTokenValueBinding(@NonNull TokenValueView rootView) {
    this.rootView = rootView;
  }

  /**
   * getRoot narrows its return type to TokenValueView, so callers get the typed view without
   * casting.
   */
  @Override
  @NonNull
  public TokenValueView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTokenValueBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.cell_token_value, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TokenValueView.
    return new CellTokenValueBinding((TokenValueView) rootView);
  }
}

/*
 * Binds the cell_token_safety layout, whose root is itself a TokenSafetyView, so no child lookup
 * is done and both fields refer to that one root object.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;
import io.lanrerex.android.design.TokenSafetyView;

public final class CellTokenSafetyBinding implements ViewBinding {
  @NonNull
  public final TokenSafetyView rootView;

  /**
   * Same object as rootView, kept under a second name.
   */
  @NonNull
  public final TokenSafetyView safetyView;

  public CellTokenSafetyBinding(@NonNull TokenSafetyView rootView,
      @NonNull TokenSafetyView safetyView) {
    this.rootView = rootView;
    this.safetyView = safetyView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTokenSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.cell_token_safety, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Guard that turns a null inflation result into a NullPointerException with message rootView;
    // it runs after the optional addView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TokenSafetyView.
    TokenSafetyView safetyView = (TokenSafetyView) rootView;

    return new CellTokenSafetyBinding((TokenSafetyView) rootView, safetyView);
  }
}

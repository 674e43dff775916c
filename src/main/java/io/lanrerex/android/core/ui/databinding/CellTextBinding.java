/*
 * Wraps the cell_text layout, whose root is a single TextView, so no child lookups are needed.
 * inflate attaches the root when asked and casts it to TextView, which throws ClassCastException
 * for any other root type.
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

public final class CellTextBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public CellTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  /**
   * Declared to return View, though the stored root is a TextView; the rootView field gives the
   * narrower type.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.cell_text, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CellTextBinding((TextView) rootView);
  }
}

/*
 * Binds dialog_token_info, whose whole layout is one RecyclerView. rootView and recyclerView are
 * the same object, so inflate does no child lookup and only casts the inflated root.
 */
package io.lanrerex.android.feature.token_details.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class DialogTokenInfoBinding implements ViewBinding {
  public final RecyclerView rootView;

  public final RecyclerView recyclerView;

  public DialogTokenInfoBinding(RecyclerView rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogTokenInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.dialog_token_info, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Only a null root is rejected here. A non-null root that is not a RecyclerView fails at the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerView = (RecyclerView) rootView;

    // The same view is passed for both fields.
    return new DialogTokenInfoBinding(recyclerView, recyclerView);
  }
}

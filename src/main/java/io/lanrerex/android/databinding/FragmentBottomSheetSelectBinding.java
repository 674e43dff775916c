/*
 * Inflates a layout whose root is itself a RecyclerView, so inflate does no child lookups. The
 * binding's root and recyclerView fields reference the same object.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class FragmentBottomSheetSelectBinding implements ViewBinding {
  @NonNull
  public final RecyclerView root;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentBottomSheetSelectBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.root = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBottomSheetSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_bottom_sheet_select, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the list, so the cast requires the layout's top element to be a
    // RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentBottomSheetSelectBinding((RecyclerView) rootView, recyclerView);
  }
}

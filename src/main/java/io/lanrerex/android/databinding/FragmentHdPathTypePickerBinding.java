/*
 * Inflates the fragment_hd_path_type_picker layout and returns a binding that exposes its options
 * list. inflate first confirms that both the list and a toolbar exist, and the first absent one is
 * named in a thrown exception.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.AppToolbar;

public final class FragmentHdPathTypePickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView optionsList;

  public FragmentHdPathTypePickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView optionsList) {
    this.rootView = rootView;
    this.optionsList = optionsList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHdPathTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is left to the check below.
    View rootView = inflater.inflate(R.layout.fragment_hd_path_type_picker, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true.
      parent.addView(rootView);
    }
    // Every required child view must be present; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.options_list;
      RecyclerView optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      // The toolbar is required for inflation to succeed, even though the binding keeps only the
      // list.
      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentHdPathTypePickerBinding((LinearLayout) rootView, optionsList);
    }
    // Example: if options_list is found but toolbar is not, the message names toolbar by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

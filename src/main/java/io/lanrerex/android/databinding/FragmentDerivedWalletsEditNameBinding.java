/*
 * Inflates the layout for editing derived wallet names and returns a binding with typed references
 * to its loading button and list, once inflate has confirmed that both exist. A missing child
 * stops inflation with an exception naming its ID.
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
import io.lanrerex.android.design.LoadingPrimaryButton;

public final class FragmentDerivedWalletsEditNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadingPrimaryButton createBtn;

  @NonNull
  public final RecyclerView list;

  public FragmentDerivedWalletsEditNameBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingPrimaryButton createBtn, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.createBtn = createBtn;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDerivedWalletsEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attachment is a separate step so that it can be
    // skipped.
    View rootView = inflater.inflate(R.layout.fragment_derived_wallets_edit_name, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(rootView);
    }
    // Every required child view must be present; the first missing one is reported by its ID.
    int id;
    // create_btn is checked before list, so if both are missing the error names create_btn.
    missingId: {
      id = R.id.create_btn;
      LoadingPrimaryButton createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws.
      return new FragmentDerivedWalletsEditNameBinding((LinearLayout) rootView, createBtn, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the web3 search layout and binds its cancel button, header row, result list and search
 * input. inflate looks up five IDs in order within a labeled block. A null result exits to a throw
 * that names the missing ID. Only a full set of lookups reaches the constructor, with the root
 * cast to LinearLayout.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.TextInputView;
import io.lanrerex.android.presentation.base.bottomnavigation.BottomNavigationView;

public final class FragmentWeb3SearchBinding implements ViewBinding {
  /**
   * The layout's root element must be a LinearLayout, because inflate casts to that type.
   */
  public final LinearLayout rootView;

  public final MaterialButton cancelBtn;

  public final LinearLayout headerLayout;

  public final RecyclerView recyclerView;

  public final TextInputView searchTextInput;

  public FragmentWeb3SearchBinding(LinearLayout rootView, MaterialButton cancelBtn,
      LinearLayout headerLayout, RecyclerView recyclerView, TextInputView searchTextInput) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.searchTextInput = searchTextInput;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentWeb3SearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws.
    View rootView = inflater.inflate(R.layout.fragment_web3_search, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // This view must exist for inflate to succeed, though the binding keeps no field for it.
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchTextInput;
      // TextInputView is the project's own input view, so the layout's element with this ID must
      // be that class or a subclass.
      TextInputView searchTextInput = ViewBindings.findChildViewById(rootView, id);
      if (searchTextInput == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast throws ClassCastException for a
      // root of another type.
      return new FragmentWeb3SearchBinding((LinearLayout) rootView, cancelBtn, headerLayout,
          recyclerView, searchTextInput);
    }
    // The message holds the resource name of the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_us_sign layout, whose root must be a ConstraintLayout. inflate builds the
 * tree and resolves a cancel button, a sign button, a RecyclerView and a NetworkNameAppToolbar in
 * that order. It passes all four with the root to the constructor, and each becomes a public final
 * field. getRoot returns the root. The first child not found stops inflate with a
 * NullPointerException naming its id.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.NetworkNameAppToolbar;

public final class FragmentUsSignBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton signButton;

  @NonNull
  public final RecyclerView signRecycler;

  @NonNull
  public final NetworkNameAppToolbar toolbar;

  /**
   * cancelButton and signButton are adjacent MaterialButton parameters, so swapping them at a call
   * site compiles but swaps which field holds which button. No argument is checked for null.
   */
  public FragmentUsSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton signButton,
      @NonNull RecyclerView signRecycler, @NonNull NetworkNameAppToolbar toolbar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.signButton = signButton;
    this.signRecycler = signRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent while leaving
    // the attach to the line below.
    View root = inflater.inflate(R.layout.fragment_us_sign, parent, false);
    // True requires a non-null parent. The root is attached before any lookup, so it stays in
    // parent if a child is missing.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; id keeps the one that was not found.
    int id;
    missingId: {
      id = R.id.cancel_button;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.sign_button;
      MaterialButton signButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (signButton == null) {
        break missingId;
      }

      id = R.id.sign_recycler;
      RecyclerView signRecycler = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (signRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast requires the toolbar view to be a NetworkNameAppToolbar. Another class here gives
      // ClassCastException rather than the missing-view exception.
      NetworkNameAppToolbar toolbar = (NetworkNameAppToolbar) ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. Casting root requires the layout's top element
      // to be a ConstraintLayout.
      return new FragmentUsSignBinding((ConstraintLayout) root, cancelButton, signButton,
          signRecycler, toolbar);
    }
    String missingId = root.getResources().getResourceName(id);
    // The message names only the first absent id, for example one ending in ":id/sign_recycler"
    // when that is the first lookup to fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

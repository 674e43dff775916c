/*
 * Wraps the fragment_scam_protection_threats layout: a LinearLayout root with a MaterialButton
 * close, a RecyclerView recycler_view and a TextView shield. inflate builds the tree and hands it
 * to bind. bind resolves the three children in turn and stores them in final fields, or throws as
 * soon as one is absent, so a returned binding has every field set.
 */
package io.lanrerex.android.feature.scam_protection.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class FragmentTelviDorThreatsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView shield;

  public FragmentTelviDorThreatsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton close, @NonNull RecyclerView recyclerView, @NonNull TextView shield) {
    this.rootView = rootView;
    this.close = close;
    this.recyclerView = recyclerView;
    this.shield = shield;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTelviDorThreatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means the parent only contributes layout parameters. Attaching happens in the
    // next step, which calls addView on parent and therefore needs it non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_scam_protection_threats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  private static FragmentTelviDorThreatsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.close;
      // findChildViewById returns null when no descendant carries the id. Its generic result is
      // cast to MaterialButton, so a view of another class under this id throws ClassCastException
      // here rather than reaching the null check.
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Suppose close is found but recycler_view is not. Then id still holds R.id.recycler_view
      // when the block is left, and the message names that entry in the package:id/recycler_view
      // form that getResourceName returns.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shield;
      TextView shield = ViewBindings.findChildViewById(rootView, id);
      if (shield == null) {
        break missingId;
      }

      return new FragmentTelviDorThreatsBinding((LinearLayout) rootView, close, recyclerView,
          shield);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the stalled-transaction layout: inflate builds R.layout.fragment_stalled_transaction,
 * checks that its delete button and title exist, in that order, and returns a binding holding the
 * LinearLayout root and the delete button.
 */
package io.lanrerex.android.feature.history.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.lanrerex.android.R;

public final class FragmentStalledTransactionBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialButton deleteButton;

  public FragmentStalledTransactionBinding(LinearLayout rootView, MaterialButton deleteButton) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStalledTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_stalled_transaction, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // The first lookup that returns null breaks to the throw below, with id still set to that
      // view's id.
      id = R.id.delete;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // The title must be present for inflate to succeed, but only the delete button is stored in
      // the binding.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; other root types throw ClassCastException.
      return new FragmentStalledTransactionBinding((LinearLayout) rootView, deleteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

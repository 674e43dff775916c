/*
 * Inflates dialog_contact_us and returns a binding over its LinearLayout root and one required
 * RecyclerView. The layout names that view contactUsRecyclerView, but the binding exposes it as
 * recyclerView.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DialogContactUsBinding implements androidx.viewbinding.ViewBinding {
  public final android.widget.LinearLayout rootView;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public DialogContactUsBinding(
      android.widget.LinearLayout rootView,
      androidx.recyclerview.widget.RecyclerView recyclerView
  ) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogContactUsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params while attaching is deferred. With attachToParent true, the
    // addView below needs a non-null parent.
    View root = inflater.inflate(io.lanrerex.android.R.layout.dialog_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    int id;
    // Each missing required view breaks out to the error below.
    missingId: {
      id = io.lanrerex.android.R.id.contactUsRecyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogContactUsBinding((android.widget.LinearLayout) root, recyclerView);
    }
    // Reached only when contactUsRecyclerView is missing, since it is the sole lookup. The message
    // ends with its full resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

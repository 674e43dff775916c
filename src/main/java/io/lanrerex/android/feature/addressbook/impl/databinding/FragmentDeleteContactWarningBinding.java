/*
 * Binds the views of the delete-contact warning layout: inflate builds the view tree, looks up
 * each required child by ID, and wraps the cancel button, the delete button and the name text in a
 * holder whose root getRoot returns. Five children must exist; ens_area and title are looked up
 * only to require their presence and are not kept. The first missing child stops the lookups and
 * raises a NullPointerException that names its resource.
 */
package io.lanrerex.android.feature.addressbook.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class FragmentDeleteContactWarningBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialButton cancel;

  public final MaterialButton delete;

  public final TextView name;

  public FragmentDeleteContactWarningBinding(LinearLayout rootView,
      TextView name, MaterialButton cancel, MaterialButton delete) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.delete = delete;
    this.name = name;
  }

  public static FragmentDeleteContactWarningBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater derive layout parameters from
    // parent without adding the view; attaching is done by hand just below and needs a non-null
    // parent when attachToParent is true.
    View rootView = inflater.inflate(R.layout.fragment_delete_contact_warning, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // id always holds the ID of the child currently being sought, so a break out of this block
    // leaves the missing child's ID for the error message.
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delete;
      MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.ens_area;
      LinearLayout ensArea = ViewBindings.findChildViewById(rootView, id);
      if (ensArea == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentDeleteContactWarningBinding((LinearLayout) rootView, name, cancel,
          delete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}

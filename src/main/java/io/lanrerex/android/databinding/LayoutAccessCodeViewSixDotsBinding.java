/*
 * Binds a LinearLayout holding six dot views and exposes only the root. inflate checks that dot1
 * through dot6 all exist, one after another, and throws naming the first missing id, so the layout
 * must keep all six.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class LayoutAccessCodeViewSixDotsBinding implements ViewBinding {
  public final LinearLayout root;

  public LayoutAccessCodeViewSixDotsBinding(LinearLayout root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static LayoutAccessCodeViewSixDotsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.layout_access_code_view_six_dots, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.dot1;
      // The dots are fetched as plain View with no cast, so any view type satisfies the check as
      // long as the id matches.
      View dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      View dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      View dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot4;
      View dot4 = ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.dot5;
      View dot5 = ViewBindings.findChildViewById(rootView, id);
      if (dot5 == null) {
        break missingId;
      }

      // dot6 is checked last; control reaches the constructor only when all six lookups succeed.
      id = R.id.dot6;
      View dot6 = ViewBindings.findChildViewById(rootView, id);
      if (dot6 == null) {
        break missingId;
      }

      return new LayoutAccessCodeViewSixDotsBinding((LinearLayout) rootView);
    }
    // For example, if dot1 to dot3 exist but dot4 does not, id holds dot4 here and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_restore_success layout: inflate() checks for doneButton and title below the
 * LinearLayout root and keeps only the button alongside the root. The first id that finds nothing
 * is reported by name through a NullPointerException.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class FragmentRestoreSuccessBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Holds the view whose id is doneButton, the only child this binding exposes.
   */
  public final MaterialButton doneButton;

  public FragmentRestoreSuccessBinding(LinearLayout rootView,
      MaterialButton doneButton) {
    this.rootView = rootView;
    this.doneButton = doneButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentRestoreSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching follows below when requested.
    View rootView = inflater.inflate(R.layout.fragment_restore_success, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.doneButton;
      MaterialButton doneButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // title must exist, but no field keeps it; without it, inflate() throws even though
      // doneButton was found.
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout as the top element.
      return new FragmentRestoreSuccessBinding((LinearLayout) rootView, doneButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

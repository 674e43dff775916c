/*
 * Inflates the fragment_ip_blocked layout, a LinearLayout root, and binds its one required button
 * so callers can reach it as doneButton.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class FragmentIpBlockedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under the resource ID done, so the field name and the layout ID differ.
   */
  @NonNull
  public final MaterialButton doneButton;

  public FragmentIpBlockedBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton doneButton) {
    this.rootView = rootView;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIpBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_ip_blocked, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // id is set before the lookup so that, if no descendant has the ID done, the code after the
      // block can name it in the NullPointerException message.
      id = R.id.done;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      return new FragmentIpBlockedBinding((LinearLayout) rootView, doneButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

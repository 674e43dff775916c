/*
 * Binds the fragment_private_key layout: inflate() builds the tree under a LinearLayout root,
 * confirms that four ids are present, and keeps the private_key text view and the private_key_copy
 * button as final fields. The first id that finds nothing stops the checks and becomes a
 * NullPointerException naming that resource.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.AppToolbar;

public final class FragmentPrivateKeyBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView privateKey;

  public final ImageButton privateKeyCopy;

  public FragmentPrivateKeyBinding(LinearLayout rootView, TextView privateKey,
      ImageButton privateKeyCopy) {
    this.rootView = rootView;
    this.privateKey = privateKey;
    this.privateKeyCopy = privateKeyCopy;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentPrivateKeyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; whether to attach is decided
    // by attachToParent below.
    View rootView = inflater.inflate(R.layout.fragment_private_key, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.private_key;
      TextView privateKey = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privateKey == null) {
        break missingId;
      }

      id = R.id.private_key_copy;
      ImageButton privateKeyCopy = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (privateKeyCopy == null) {
        break missingId;
      }

      // The title and privateKeyToolbar views must exist but are not stored; a layout without them
      // fails even though both kept views were found.
      id = R.id.private_key_title_key;
      TextView privateKeyTitleKey = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privateKeyTitleKey == null) {
        break missingId;
      }

      id = R.id.privateKeyToolbar;
      AppToolbar privateKeyToolbar = (AppToolbar) ViewBindings.findChildViewById(rootView, id);
      if (privateKeyToolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, otherwise
      // ClassCastException.
      return new FragmentPrivateKeyBinding((LinearLayout) rootView, privateKey, privateKeyCopy);
    }
    // Converts the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

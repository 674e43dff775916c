/*
 * Binds the fragment_receive layout: inflate() checks that the address text, copy button, copy
 * title, QR background, QR image and share button all exist under the NestedScrollView root, yet
 * the binding keeps only that root. Callers that need those children must look them up from
 * getRoot() themselves. The first id that finds nothing ends the checks and becomes a
 * NullPointerException naming it.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class FragmentReceiveBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public FragmentReceiveBinding(NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentReceiveBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the view is attached by hand below when
    // attachToParent is true.
    View rootView = inflater.inflate(R.layout.fragment_receive, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.addressTextView;
      TextView addressTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.copy_button;
      MaterialButton copyButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.copy_title_view;
      TextView copyTitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (copyTitleView == null) {
        break missingId;
      }

      id = R.id.qrImageBackground;
      // There is no cast here, so any view class satisfies qrImageBackground; only its presence is
      // tested.
      View qrImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (qrImageBackground == null) {
        break missingId;
      }

      id = R.id.qrImageView;
      ImageView qrImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (qrImageView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      MaterialButton shareButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The children checked above are not passed on, so they are validated and then dropped. The
      // cast requires a NestedScrollView root.
      return new FragmentReceiveBinding((NestedScrollView) rootView);
    }
    // id still holds the value from the failed step, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

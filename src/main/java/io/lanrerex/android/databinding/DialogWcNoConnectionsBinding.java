/*
 * Binds the dialog_wc_no_connections layout and exposes its LinearLayout root and one connect
 * button. inflate looks up wc_connect_button and returns the binding, or throws an exception
 * naming that ID when it is absent.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.lanrerex.android.R;

public final class DialogWcNoConnectionsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialButton wcConnectButton;

  public DialogWcNoConnectionsBinding(LinearLayout rootView, MaterialButton wcConnectButton) {
    this.rootView = rootView;
    this.wcConnectButton = wcConnectButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DialogWcNoConnectionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wc_no_connections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // The labeled-block exit is used even for a single lookup, so the error path matches the other
    // bindings: a break carries control to the throw below.
    missingId: {
      id = R.id.wc_connect_button;
      MaterialButton wcConnectButton = ViewBindings.findChildViewById(root, id);
      if (wcConnectButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout as the layout's root element.
      return new DialogWcNoConnectionsBinding((LinearLayout) root, wcConnectButton);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

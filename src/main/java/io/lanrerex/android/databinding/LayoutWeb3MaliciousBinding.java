/*
 * Binds a warning screen layout whose NestedScrollView root holds a StatusMessageView, a close
 * button and two text views. inflate builds the tree and delegates to bind. bind checks all four
 * children in order and keeps each of them, with the root, as fields.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.lanrerex.android.R;
import io.lanrerex.android.design.StatusMessageView;

public final class LayoutWeb3MaliciousBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * The status message view with the cell_message id; it is checked first, so it is the one
   * reported when every child is absent.
   */
  @NonNull
  public final StatusMessageView cellMessage;

  /**
   * The close button with the malicious_close id; it is never null in a constructed binding.
   */
  @NonNull
  public final MaterialButton maliciousClose;

  /**
   * The text view with the proceed_anyway id, checked third.
   */
  @NonNull
  public final TextView proceedAnyway;

  /**
   * The text view with the shield id, checked last.
   */
  @NonNull
  public final TextView shield;

  public LayoutWeb3MaliciousBinding(@NonNull NestedScrollView rootView,
      @NonNull StatusMessageView cellMessage, @NonNull MaterialButton maliciousClose,
      @NonNull TextView proceedAnyway, @NonNull TextView shield) {
    this.rootView = rootView;
    this.cellMessage = cellMessage;
    this.maliciousClose = maliciousClose;
    this.proceedAnyway = proceedAnyway;
    this.shield = shield;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeb3MaliciousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate step when the flag is true.
    View root = inflater.inflate(R.layout.layout_web3_malicious, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a tree inflated elsewhere; its root must be a NestedScrollView or the cast below
   * throws.
   */
  @NonNull
  public static LayoutWeb3MaliciousBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cell_message;
      StatusMessageView cellMessage = ViewBindings.findChildViewById(rootView, id);
      if (cellMessage == null) {
        break missingId;
      }

      id = R.id.malicious_close;
      MaterialButton maliciousClose = ViewBindings.findChildViewById(rootView, id);
      if (maliciousClose == null) {
        break missingId;
      }

      id = R.id.proceed_anyway;
      TextView proceedAnyway = ViewBindings.findChildViewById(rootView, id);
      if (proceedAnyway == null) {
        break missingId;
      }

      id = R.id.shield;
      TextView shield = ViewBindings.findChildViewById(rootView, id);
      if (shield == null) {
        break missingId;
      }

      // All four children are kept, so nothing checked here is reachable only through the root.
      return new LayoutWeb3MaliciousBinding((NestedScrollView) rootView, cellMessage, maliciousClose,
          proceedAnyway, shield);
    }
    // Reports the first missing child by its full resource name, taken from the id set just before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

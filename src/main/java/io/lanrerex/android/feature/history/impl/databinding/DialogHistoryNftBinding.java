/*
 * Binds the dialog_history_nft layout, which has a LinearLayout root and one required close
 * button, to typed fields through inflate.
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

import io.lanrerex.android.R;

public final class DialogHistoryNftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  /**
   * Both references are stored without checks; inflate passes only a close button it actually
   * found.
   */
  public DialogHistoryNftBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoryNftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null and here only supplies layout params; the attach happens below, and with
    // attachToParent true a null parent would fail at addView.
    View rootView = inflater.inflate(R.layout.dialog_history_nft, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // With a single lookup, the block either returns a binding or leaves id as R.id.closeButton
    // for the error message.
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new DialogHistoryNftBinding((LinearLayout) rootView, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

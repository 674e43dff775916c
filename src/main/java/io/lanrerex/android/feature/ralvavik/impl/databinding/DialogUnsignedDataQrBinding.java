/*
 * Binds the dialog_unsigned_data_qr layout to a QR image view and two MaterialButtons for reject
 * and sign. inflate looks up qrCodeImageView, rejectButton and signButton in that order. It throws
 * with the resource name of the first one missing, so a returned binding has all three set, under
 * a LinearLayout root.
 */
package io.lanrerex.android.feature.ralvavik.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class DialogUnsignedDataQrBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final MaterialButton rejectButton;

  @NonNull
  public final MaterialButton signButton;

  /**
   * Parameter order follows field order; rejectButton and signButton share a type, so swapping
   * them would compile but wire the actions to the wrong buttons.
   */
  public DialogUnsignedDataQrBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView qrCodeImageView, @NonNull MaterialButton rejectButton,
      @NonNull MaterialButton signButton) {
    this.rootView = rootView;
    this.qrCodeImageView = qrCodeImageView;
    this.rejectButton = rejectButton;
    this.signButton = signButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnsignedDataQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_unsigned_data_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Lookups run in order and stop at the first failure; for example, a missing rejectButton
    // leaves id = R.id.rejectButton and signButton is never searched.
    missingId: {
      id = R.id.qrCodeImageView;
      ImageView qrCodeImageView = (ImageView) ViewBindings.findChildViewById(root, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.rejectButton;
      // The cast requires a MaterialButton; a plain Button with this ID would throw
      // ClassCastException.
      MaterialButton rejectButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.signButton;
      MaterialButton signButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (signButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogUnsignedDataQrBinding((LinearLayout) root, qrCodeImageView, rejectButton,
          signButton);
    }
    // getResourceName returns the full package:type/entry name, so the message ends with something
    // like id/signButton rather than a bare number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

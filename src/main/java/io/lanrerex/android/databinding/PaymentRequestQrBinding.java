/*
 * Inflates the payment request QR layout and binds its ConstraintLayout root after checking for
 * twelve children: five image views and seven text views covering network, recipient, token and QR
 * parts. The checks run inside inflate, and the binding keeps only the root.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class PaymentRequestQrBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PaymentRequestQrBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentRequestQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below when requested.
    View root = inflater.inflate(R.layout.payment_request_qr, parent, false);
    // A true flag needs a non-null parent, and a failed check below throws after this addView has
    // already run.
    if (attachToParent) {
      parent.addView(root);
    }
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Checks run in a fixed order and stop at the first failure; if qr_front and token_name are
    // both missing, only qr_front is reported.
    missingId: {
      id = R.id.network_iv;
      ImageView networkIv = ViewBindings.findChildViewById(root, id);
      if (networkIv == null) {
        break missingId;
      }

      id = R.id.network_title;
      TextView networkTitle = ViewBindings.findChildViewById(root, id);
      if (networkTitle == null) {
        break missingId;
      }

      id = R.id.network_value;
      TextView networkValue = ViewBindings.findChildViewById(root, id);
      if (networkValue == null) {
        break missingId;
      }

      // The two QR image views, qr_back and qr_front, are both required, back first.
      id = R.id.qr_back;
      ImageView qrBack = ViewBindings.findChildViewById(root, id);
      if (qrBack == null) {
        break missingId;
      }

      id = R.id.qr_front;
      ImageView qrFront = ViewBindings.findChildViewById(root, id);
      if (qrFront == null) {
        break missingId;
      }

      id = R.id.to_title;
      TextView toTitle = ViewBindings.findChildViewById(root, id);
      if (toTitle == null) {
        break missingId;
      }

      id = R.id.to_value;
      TextView toValue = ViewBindings.findChildViewById(root, id);
      if (toValue == null) {
        break missingId;
      }

      // Token amount, code, fiat amount, icon and name complete the twelve checks; any one of them
      // missing aborts the binding.
      id = R.id.token_amount;
      TextView tokenAmount = ViewBindings.findChildViewById(root, id);
      if (tokenAmount == null) {
        break missingId;
      }

      id = R.id.token_code;
      TextView tokenCode = ViewBindings.findChildViewById(root, id);
      if (tokenCode == null) {
        break missingId;
      }

      id = R.id.token_fiat_amount;
      TextView tokenFiatAmount = ViewBindings.findChildViewById(root, id);
      if (tokenFiatAmount == null) {
        break missingId;
      }

      id = R.id.token_iv;
      ImageView tokenIv = ViewBindings.findChildViewById(root, id);
      if (tokenIv == null) {
        break missingId;
      }

      id = R.id.token_name;
      TextView tokenName = ViewBindings.findChildViewById(root, id);
      if (tokenName == null) {
        break missingId;
      }

      // None of the twelve children is stored; callers reach them only through the root.
      return new PaymentRequestQrBinding((ConstraintLayout) root);
    }
    // id holds the failing id because each check assigns it immediately before its lookup.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

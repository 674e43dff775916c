/*
 * Inflates the payment-request dialog layout and checks that a ColorsButton and a share TextView
 * exist under its root. Only the root LinearLayout is kept, so callers must reach those children
 * through the root themselves. A missing child stops inflate with an exception naming its
 * resource.
 */
package io.lanrerex.android.feature.receive.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.feature.receive.impl.view.ColorsButton;

public final class DialogPaymentRequestBinding implements ViewBinding {
    public final LinearLayout rootView;

    public DialogPaymentRequestBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static DialogPaymentRequestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Layout params come from the parent. Attaching is a separate step and happens before any
        // lookup.
        View rootView = inflater.inflate(R.layout.dialog_payment_request, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        // Holds the id under lookup so that the exception names whichever check failed.
        int id = R.id.colorsButton;
        ColorsButton colorsButton = (ColorsButton) ViewBindings.findChildViewById(rootView, R.id.colorsButton);
        if (colorsButton != null) {
            id = R.id.shareButton;
            // The share view is only checked for presence, and its reference is dropped once the
            // check passes.
            if (((TextView) ViewBindings.findChildViewById(rootView, R.id.shareButton)) != null) {
                return new DialogPaymentRequestBinding((LinearLayout) rootView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds the fragment_payment_request_qr layout and keeps only its NestedScrollView root. inflate
 * inflates the layout and attaches it to viewGroup when z is true. It then requires seventeen
 * child ids, from network_iv through wallet_title, to be present in a fixed order before it
 * returns the binding. The lookups serve only as a presence check and their results are dropped; a
 * missing view makes the method throw a NullPointerException naming the first id not found.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.AppToolbar;

public final class FragmentPaymentRequestQrBinding implements ViewBinding {
    /**
     * Callers needing the QR image, share button or texts must find them on this root; the binding
     * stores nothing else.
     */
    public final NestedScrollView rootView;

    public FragmentPaymentRequestQrBinding(NestedScrollView nestedScrollView) {
        this.rootView = nestedScrollView;
    }

    public static FragmentPaymentRequestQrBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_payment_request_qr, viewGroup, false);
        // Attachment precedes the checks, so when a lookup fails the view is already in viewGroup
        // even though no binding is returned.
        if (z) {
            viewGroup.addView(inflate);
        }
        // Each branch first stores the next id in i and then tests it; with qr_code missing, i is
        // R.id.qr_code and the message names qr_code.
        int i = R.id.network_iv;
        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.network_iv)) != null) {
            i = R.id.network_title;
            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.network_title)) != null) {
                i = R.id.network_value;
                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.network_value)) != null) {
                    i = R.id.qr_code;
                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.qr_code)) != null) {
                        i = R.id.share_btn;
                        if (((MaterialButton) ViewBindings.findChildViewById(inflate, R.id.share_btn)) != null) {
                            i = R.id.token_amount;
                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.token_amount)) != null) {
                                i = R.id.token_code;
                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.token_code)) != null) {
                                    i = R.id.token_data_edging;
                                    // token_data_edging is tested without a cast, so any view type
                                    // with that id passes; the others must match their cast class
                                    // or a ClassCastException is thrown.
                                    if (ViewBindings.findChildViewById(inflate, R.id.token_data_edging) != null) {
                                        i = R.id.token_fiat_amount;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.token_fiat_amount)) != null) {
                                            i = R.id.token_iv;
                                            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.token_iv)) != null) {
                                                i = R.id.token_name;
                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.token_name)) != null) {
                                                    i = R.id.toolbar;
                                                    // The view under R.id.toolbar must be an AppToolbar
                                                    // from the app's design package; a toolbar of
                                                    // another class would fail the cast.
                                                    if (((AppToolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar)) != null) {
                                                        i = R.id.wallet_address;
                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.wallet_address)) != null) {
                                                            i = R.id.wallet_container;
                                                            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.wallet_container)) != null) {
                                                                i = R.id.wallet_cover_img;
                                                                if (((ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.wallet_cover_img)) != null) {
                                                                    i = R.id.wallet_name;
                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.wallet_name)) != null) {
                                                                        i = R.id.wallet_title;
                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.wallet_title)) != null) {
                                                                            // The root cast comes after all seventeen checks, so
                                                                            // a root of the wrong type is only detected once
                                                                            // every child is found.
                                                                            return new FragmentPaymentRequestQrBinding((NestedScrollView) inflate);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name is resolved through inflate's resources, so the message ends with the
        // entry name of i, for example wallet_title when that is the first view absent.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

/*
 * Binds the fragment_payment_request layout and exposes only its NestedScrollView root. inflate
 * inflates the layout, attaches it to viewGroup when z is true, then checks twenty child ids in a
 * fixed order, from amount_tv to wallet_plus, each nested inside the previous success. None of the
 * children is kept; the checks only ensure the layout carries every expected view before a binding
 * is returned. If any is missing, the method throws a NullPointerException naming the first
 * missing id.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import io.lanrerex.android.R;

public final class FragmentPaymentRequestBinding implements ViewBinding {
    /**
     * The only field; callers must find child views on this root, since inflate does not keep
     * them.
     */
    public final NestedScrollView rootView;

    public FragmentPaymentRequestBinding(NestedScrollView nestedScrollView) {
        this.rootView = nestedScrollView;
    }

    public static FragmentPaymentRequestBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The false flag uses viewGroup only for layout parameters; z true with a null viewGroup
        // throws on addView.
        View inflate = layoutInflater.inflate(R.layout.fragment_payment_request, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // i tracks the id currently being checked. If amount_tv through token_name all exist but
        // token_selector does not, i is R.id.token_selector when the chain stops, and that name
        // goes into the exception.
        int i = R.id.amount_tv;
        if (((AppCompatEditText) ViewBindings.findChildViewById(inflate, R.id.amount_tv)) != null) {
            i = R.id.fiat_value;
            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.fiat_value)) != null) {
                i = R.id.generate_qr;
                if (((MaterialButton) ViewBindings.findChildViewById(inflate, R.id.generate_qr)) != null) {
                    // The root is cast here, after three lookups; a root that is not a
                    // NestedScrollView throws ClassCastException only once amount_tv, fiat_value
                    // and generate_qr have been found.
                    NestedScrollView nestedScrollView = (NestedScrollView) inflate;
                    i = R.id.network_icon;
                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.network_icon)) != null) {
                        i = R.id.network_picker;
                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.network_picker)) != null) {
                            i = R.id.network_title;
                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.network_title)) != null) {
                                i = R.id.token_code;
                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.token_code)) != null) {
                                    i = R.id.token_iv;
                                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.token_iv)) != null) {
                                        i = R.id.token_name;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.token_name)) != null) {
                                            i = R.id.token_selector;
                                            // A null result passes the cast, but a view of another
                                            // class under the same id throws ClassCastException
                                            // rather than counting as missing.
                                            if (((LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.token_selector)) != null) {
                                                i = R.id.wallet_add;
                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.wallet_add)) != null) {
                                                    i = R.id.wallet_add_group;
                                                    // Group is a ConstraintLayout helper; it is required
                                                    // by id just like the visible views.
                                                    if (((Group) ViewBindings.findChildViewById(inflate, R.id.wallet_add_group)) != null) {
                                                        i = R.id.wallet_address_card_tv;
                                                        if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.wallet_address_card_tv)) != null) {
                                                            i = R.id.wallet_chevron;
                                                            if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.wallet_chevron)) != null) {
                                                                i = R.id.wallet_cover_img;
                                                                if (((ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.wallet_cover_img)) != null) {
                                                                    i = R.id.wallet_group;
                                                                    if (((Group) ViewBindings.findChildViewById(inflate, R.id.wallet_group)) != null) {
                                                                        i = R.id.wallet_picker;
                                                                        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.wallet_picker)) != null) {
                                                                            i = R.id.wallet_picker_title_container;
                                                                            // wallet_picker_title_container must be a
                                                                            // FrameLayout or a subclass of it for this cast to
                                                                            // pass.
                                                                            if (((FrameLayout) ViewBindings.findChildViewById(inflate, R.id.wallet_picker_title_container)) != null) {
                                                                                i = R.id.wallet_picker_title_tv;
                                                                                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.wallet_picker_title_tv)) != null) {
                                                                                    i = R.id.wallet_plus;
                                                                                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.wallet_plus)) != null) {
                                                                                        // Reached only when all twenty lookups returned
                                                                                        // non-null; the binding holds just the root cast
                                                                                        // above.
                                                                                        return new FragmentPaymentRequestBinding(nestedScrollView);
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
                }
            }
        }
        // Only the first missing id is reported: if both token_code and wallet_plus are absent,
        // the chain stops at token_code and the later one is never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Returns the same NestedScrollView that was passed to the constructor.
        return this.rootView;
    }
}

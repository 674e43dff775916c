/*
 * Inflates a token row whose root is a ConstraintLayout and collects its amount, fiat amount and
 * token image views into one binding. inflate builds the tree, attaches it to parent only on
 * request, and checks the three children in the order amount, fiat_amount, token_image. The first
 * missing one ends the search and is reported by resource name in a NullPointerException. The
 * constructor takes the views in a different order than the fields are declared, so a caller
 * building it directly must pass tokenImage first and the root last.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class ItemTransferableTokenBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView amountText;

    public final TextView fiatAmountText;

    public final ImageView tokenImage;

    public ItemTransferableTokenBinding(ImageView tokenImage, TextView amountText,
            TextView fiatAmountText, ConstraintLayout rootView) {
        this.root = rootView;
        this.amountText = amountText;
        this.fiatAmountText = fiatAmountText;
        this.tokenImage = tokenImage;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ItemTransferableTokenBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.item_transferable_token, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        // A break leaves id set to the lookup that failed, for example R.id.fiat_amount when only
        // the amount view exists, so the message after the block names that view.
        missingId: {
            id = R.id.amount;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.fiat_amount;
            TextView fiatAmountText = ViewBindings.findChildViewById(rootView, id);
            if (fiatAmountText == null) {
                break missingId;
            }

            id = R.id.token_image;
            ImageView tokenImage = ViewBindings.findChildViewById(rootView, id);
            if (tokenImage == null) {
                break missingId;
            }

            return new ItemTransferableTokenBinding(tokenImage, amountText,
                    fiatAmountText, (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

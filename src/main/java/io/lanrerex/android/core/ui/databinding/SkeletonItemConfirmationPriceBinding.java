/*
 * Inflates the skeleton_item_confirmation_price placeholder and wraps its ShimmerFrameLayout root.
 * After optional attachment to parent, it requires price_fiat, price_in_token and price_title to
 * be present, in that order. It throws a NullPointerException naming the first missing one. The
 * found views are not kept, and the binding exposes only the root.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class SkeletonItemConfirmationPriceBinding implements ViewBinding {
    public final ShimmerFrameLayout root;

    public SkeletonItemConfirmationPriceBinding(ShimmerFrameLayout rootView) {
        this.root = rootView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static SkeletonItemConfirmationPriceBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.skeleton_item_confirmation_price, parent, false);
        if (attachToParent) {
            // Attachment happens before the child checks, so if a check throws, the inflated view
            // stays in parent.
            parent.addView(rootView);
        }
        int id;
        missingId: {
            id = R.id.price_fiat;
            TextView priceFiat = ViewBindings.findChildViewById(rootView, id);
            if (priceFiat == null) {
                break missingId;
            }

            id = R.id.price_in_token;
            TextView priceInToken = ViewBindings.findChildViewById(rootView, id);
            if (priceInToken == null) {
                break missingId;
            }

            id = R.id.price_title;
            TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
            if (priceTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ShimmerFrameLayout.
            return new SkeletonItemConfirmationPriceBinding((ShimmerFrameLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates or binds the skeleton_cell_wallet placeholder, a ShimmerFrameLayout root containing an
 * address text, a cover image and a title text. inflate builds the tree, attaches it to parent
 * only on request, then calls bind. bind checks the three children and keeps only the root in the
 * binding.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class SkeletonCellWalletBinding implements ViewBinding {
    public final ShimmerFrameLayout rootView;

    public SkeletonCellWalletBinding(ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static SkeletonCellWalletBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.skeleton_cell_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run address text, cover image, then title text. The first one not found leaves
     * its id in id, for example R.id.walletCoverImage when only the address text exists, and the
     * NullPointerException names that resource. The final cast requires a ShimmerFrameLayout root.
     */
    public static SkeletonCellWalletBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.walletAddressText;
            TextView walletAddressText = ViewBindings.findChildViewById(rootView, id);
            if (walletAddressText == null) {
                break missingId;
            }

            id = R.id.walletCoverImage;
            ImageView walletCoverImage = ViewBindings.findChildViewById(rootView, id);
            if (walletCoverImage == null) {
                break missingId;
            }

            id = R.id.walletTitleText;
            TextView walletTitleText = ViewBindings.findChildViewById(rootView, id);
            if (walletTitleText == null) {
                break missingId;
            }

            return new SkeletonCellWalletBinding((ShimmerFrameLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

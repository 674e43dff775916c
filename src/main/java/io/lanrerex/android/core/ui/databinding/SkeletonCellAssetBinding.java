/*
 * Inflates or binds the skeleton_cell_asset placeholder, whose root is a FrameLayout with a
 * ShimmerFrameLayout and ten plain views under it. inflate builds the tree, attaches it only when
 * asked, and delegates to bind. bind is also called directly by SkeletonItemMainWalletsBinding for
 * each nested cell. Every lookup is a presence check, in the order shimmerLayout, bottom 1 to 4,
 * logo bottom, logo top, then top 1 to 4. The first miss ends in a NullPointerException that names
 * it, and the returned binding exposes only the root.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class SkeletonCellAssetBinding implements ViewBinding {
    public final FrameLayout rootView;

    public SkeletonCellAssetBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static SkeletonCellAssetBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.skeleton_cell_asset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root of this layout, either freshly inflated or nested in a larger one,
     * and must be a FrameLayout for the cast at the end. The eleven lookups stop at the first
     * miss. For example, with skeleton_top_3 absent, id holds R.id.skeleton_top_3 when the block
     * is left, after the nine earlier views were found.
     */
    public static SkeletonCellAssetBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = R.id.skeleton_bottom_1;
            View skeletonBottom1 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonBottom1 == null) {
                break missingId;
            }

            id = R.id.skeleton_bottom_2;
            View skeletonBottom2 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonBottom2 == null) {
                break missingId;
            }

            id = R.id.skeleton_bottom_3;
            View skeletonBottom3 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonBottom3 == null) {
                break missingId;
            }

            id = R.id.skeleton_bottom_4;
            View skeletonBottom4 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonBottom4 == null) {
                break missingId;
            }

            id = R.id.skeleton_logo_bottom;
            View skeletonLogoBottom = ViewBindings.findChildViewById(rootView, id);
            if (skeletonLogoBottom == null) {
                break missingId;
            }

            id = R.id.skeleton_logo_top;
            View skeletonLogoTop = ViewBindings.findChildViewById(rootView, id);
            if (skeletonLogoTop == null) {
                break missingId;
            }

            id = R.id.skeleton_top_1;
            View skeletonTop1 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonTop1 == null) {
                break missingId;
            }

            id = R.id.skeleton_top_2;
            View skeletonTop2 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonTop2 == null) {
                break missingId;
            }

            id = R.id.skeleton_top_3;
            View skeletonTop3 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonTop3 == null) {
                break missingId;
            }

            id = R.id.skeleton_top_4;
            View skeletonTop4 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonTop4 == null) {
                break missingId;
            }

            return new SkeletonCellAssetBinding((FrameLayout) rootView);
        }
        // The message uses the resource name rather than the raw int so the missing view can be
        // matched to the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

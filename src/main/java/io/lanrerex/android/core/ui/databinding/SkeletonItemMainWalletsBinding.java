/*
 * Inflates or binds the skeleton_item_main_wallets placeholder, a LinearLayout root with seven
 * nested asset cells. inflate builds the tree, attaches it only when asked, and calls bind. bind
 * walks the cells in order from asset_skeleton_1 to asset_skeleton_7. It finds each cell, then has
 * SkeletonCellAssetBinding.bind check that cell's own eleven children before moving to the next.
 * The nested bindings are built for their checks, and the result holds only the root.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class SkeletonItemMainWalletsBinding implements ViewBinding {
    public final LinearLayout root;

    public SkeletonItemMainWalletsBinding(LinearLayout rootView) {
        this.root = rootView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static SkeletonItemMainWalletsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.skeleton_item_main_wallets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Two kinds of failure can occur. A missing cell breaks out of the block, and the message
     * names that asset_skeleton id. A cell missing one of its inner views throws from inside
     * SkeletonCellAssetBinding.bind with that inner id instead, for example
     * R.id.skeleton_logo_top, without reaching the handler below.
     */
    public static SkeletonItemMainWalletsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.asset_skeleton_1;
            View assetSkeleton1 = ViewBindings.findChildViewById(rootView, id);
            if (assetSkeleton1 == null) {
                break missingId;
            }
            // Each cell is checked as soon as it is found, so a broken first cell is reported even
            // when a later cell is also absent. The nested bind also needs the cell's root to be a
            // FrameLayout.
            SkeletonCellAssetBinding skeletonCell1 = SkeletonCellAssetBinding.bind(assetSkeleton1);

            id = R.id.asset_skeleton_2;
            View assetSkeleton2 = ViewBindings.findChildViewById(rootView, id);
            if (assetSkeleton2 == null) {
                break missingId;
            }
            SkeletonCellAssetBinding skeletonCell2 = SkeletonCellAssetBinding.bind(assetSkeleton2);

            id = R.id.asset_skeleton_3;
            View assetSkeleton3 = ViewBindings.findChildViewById(rootView, id);
            if (assetSkeleton3 == null) {
                break missingId;
            }
            SkeletonCellAssetBinding skeletonCell3 = SkeletonCellAssetBinding.bind(assetSkeleton3);

            id = R.id.asset_skeleton_4;
            View assetSkeleton4 = ViewBindings.findChildViewById(rootView, id);
            if (assetSkeleton4 == null) {
                break missingId;
            }
            SkeletonCellAssetBinding skeletonCell4 = SkeletonCellAssetBinding.bind(assetSkeleton4);

            id = R.id.asset_skeleton_5;
            View assetSkeleton5 = ViewBindings.findChildViewById(rootView, id);
            if (assetSkeleton5 == null) {
                break missingId;
            }
            SkeletonCellAssetBinding skeletonCell5 = SkeletonCellAssetBinding.bind(assetSkeleton5);

            id = R.id.asset_skeleton_6;
            View assetSkeleton6 = ViewBindings.findChildViewById(rootView, id);
            if (assetSkeleton6 == null) {
                break missingId;
            }
            SkeletonCellAssetBinding skeletonCell6 = SkeletonCellAssetBinding.bind(assetSkeleton6);

            id = R.id.asset_skeleton_7;
            View assetSkeleton7 = ViewBindings.findChildViewById(rootView, id);
            if (assetSkeleton7 == null) {
                break missingId;
            }
            SkeletonCellAssetBinding skeletonCell7 = SkeletonCellAssetBinding.bind(assetSkeleton7);

            return new SkeletonItemMainWalletsBinding((LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

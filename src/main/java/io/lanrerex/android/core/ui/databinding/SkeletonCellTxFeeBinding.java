/*
 * Inflates the skeleton_cell_tx_fee placeholder and wraps its ShimmerFrameLayout root; there are
 * no child views to look up.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class SkeletonCellTxFeeBinding implements ViewBinding {
    public final ShimmerFrameLayout root;

    public SkeletonCellTxFeeBinding(ShimmerFrameLayout rootView) {
        this.root = rootView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static SkeletonCellTxFeeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.skeleton_cell_tx_fee, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // After this null check, the cast below requires the layout's root element to be a
        // ShimmerFrameLayout, or a ClassCastException is thrown. When attachToParent is true, the
        // view is already in parent by then.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SkeletonCellTxFeeBinding((ShimmerFrameLayout) rootView);
    }
}

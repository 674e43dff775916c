/*
 * Binds the skeleton_cell_key_value placeholder, a ShimmerFrameLayout root with left and right
 * text views, and keeps both text views as fields. inflate creates the tree, attaches it when
 * asked, and passes it to bind. bind is declared first and can also wrap an already inflated view.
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

public final class SkeletonCellKeyValueBinding implements ViewBinding {
    public final ShimmerFrameLayout root;

    public final TextView leftText;

    public final TextView rightText;

    public SkeletonCellKeyValueBinding(ShimmerFrameLayout rootView, TextView leftText,
            TextView rightText) {
        this.root = rootView;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * The lookups run left_text_shimmer, then right_text_shimmer. If only the left one exists, id
     * still holds R.id.right_text_shimmer when the block is left, and the NullPointerException
     * names it. The cast needs a ShimmerFrameLayout root.
     */
    public static SkeletonCellKeyValueBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.left_text_shimmer;
            TextView leftText = ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }

            id = R.id.right_text_shimmer;
            TextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            return new SkeletonCellKeyValueBinding((ShimmerFrameLayout) rootView, leftText,
                    rightText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SkeletonCellKeyValueBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.skeleton_cell_key_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

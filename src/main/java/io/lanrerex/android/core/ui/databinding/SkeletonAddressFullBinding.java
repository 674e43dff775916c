/*
 * Inflates the skeleton_address_full placeholder, whose root is a ShimmerFrameLayout, and checks
 * that it contains a name view and two address-line text views. inflate creates the tree, attaches
 * it when asked, and hands it to bind, which can also wrap a view inflated elsewhere. The children
 * are looked up only to confirm they exist, and the binding keeps just the root.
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

public final class SkeletonAddressFullBinding implements ViewBinding {
    public final ShimmerFrameLayout rootView;

    public SkeletonAddressFullBinding(ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static SkeletonAddressFullBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.skeleton_address_full, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must come from this layout. The lookups run first address line, second address
     * line, then name, and the first one missing is named in the thrown NullPointerException.
     */
    public static SkeletonAddressFullBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.address_first_line;
            TextView addressFirstLine = ViewBindings.findChildViewById(rootView, id);
            if (addressFirstLine == null) {
                break missingId;
            }

            id = R.id.address_second_line;
            TextView addressSecondLine = ViewBindings.findChildViewById(rootView, id);
            if (addressSecondLine == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            return new SkeletonAddressFullBinding((ShimmerFrameLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the skeleton_token_value placeholder, a ShimmerFrameLayout root with amount, code, fiat
 * and name text views, and keeps all four as fields. inflate creates the tree, attaches it to
 * parent only when asked, and passes it to bind, which can also wrap a view inflated elsewhere.
 * The children are required in the order amountText, codeText, fiatText, nameText. The first one
 * missing ends in a NullPointerException named after its resource.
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

public final class SkeletonTokenValueBinding implements ViewBinding {
    public final ShimmerFrameLayout root;

    public final TextView amountText;

    public final TextView codeText;

    public final TextView fiatText;

    public final TextView nameText;

    public SkeletonTokenValueBinding(ShimmerFrameLayout rootView, TextView amountText,
            TextView codeText, TextView fiatText, TextView nameText) {
        this.root = rootView;
        this.amountText = amountText;
        this.codeText = codeText;
        this.fiatText = fiatText;
        this.nameText = nameText;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Each id assignment happens before its lookup, so on a break id identifies the view that
     * failed. With amount and code present but fiat absent, the message names the resource for
     * R.id.fiatText, and the two found views are dropped.
     */
    public static SkeletonTokenValueBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.amountText;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.codeText;
            TextView codeText = ViewBindings.findChildViewById(rootView, id);
            if (codeText == null) {
                break missingId;
            }

            id = R.id.fiatText;
            TextView fiatText = ViewBindings.findChildViewById(rootView, id);
            if (fiatText == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            return new SkeletonTokenValueBinding((ShimmerFrameLayout) rootView, amountText, codeText,
                    fiatText, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SkeletonTokenValueBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false and attaching separately lets parent supply layout parameters while
        // attachToParent alone decides the attach. parent must not be null when that flag is true.
        View root = inflater.inflate(R.layout.skeleton_token_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

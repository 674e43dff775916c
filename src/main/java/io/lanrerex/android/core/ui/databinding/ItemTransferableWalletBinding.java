/*
 * Inflates the item_transferable_wallet row, whose root is a LinearLayout, and binds its icon and
 * label views. inflate attaches the new tree to parent only when asked, then looks up imageView
 * and textView in that order. If either is absent, the labelled block is left and the missing id
 * is reported through a NullPointerException.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class ItemTransferableWalletBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView icon;

    public final TextView label;

    /**
     * The arguments run icon, root, label, which differs from the order of the fields.
     */
    public ItemTransferableWalletBinding(ImageView icon, LinearLayout rootView, TextView label) {
        this.root = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ItemTransferableWalletBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.item_transferable_wallet, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        missingId: {
            // The icon field is filled from R.id.imageView and label from R.id.textView, so
            // renaming those ids in the layout needs the same change here.
            id = R.id.imageView;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new ItemTransferableWalletBinding(icon, (LinearLayout) rootView, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

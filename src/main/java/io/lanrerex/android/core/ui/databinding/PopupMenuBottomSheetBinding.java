/*
 * Inflates the popup_menu_bottom_sheet layout, whose root is a FrameLayout, and binds its single
 * RecyclerView. inflate attaches the tree to parent only when asked, then requires the
 * itemsRecyclerView child. Without that child, a NullPointerException names the missing id; with
 * it, the binding holds the root and the list.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class PopupMenuBottomSheetBinding implements ViewBinding {
    public final FrameLayout root;

    public final RecyclerView itemsRecyclerView;

    public PopupMenuBottomSheetBinding(FrameLayout rootView, RecyclerView itemsRecyclerView) {
        this.root = rootView;
        this.itemsRecyclerView = itemsRecyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static PopupMenuBottomSheetBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent only supplies layout parameters. When it is true,
        // parent must be non-null for the addView below.
        View rootView = inflater.inflate(R.layout.popup_menu_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        missingId: {
            id = R.id.itemsRecyclerView;
            RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (itemsRecyclerView == null) {
                break missingId;
            }

            return new PopupMenuBottomSheetBinding((FrameLayout) rootView, itemsRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

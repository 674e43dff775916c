/*
 * Binds the tab_picker layout, a FrameLayout root holding a RecyclerView, a shadow view and a
 * ShimmerView, to typed fields. inflate looks the three up in that order and returns a binding
 * only when all of them exist. Otherwise it throws a NullPointerException naming the first id that
 * is missing.
 */
package io.lanrerex.android.feature.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.utils.shimmer.ShimmerView;

public final class TabPickerBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final FrameLayout rootView;
    /**
     * Kept as a plain View, so no cast is done and a view of any type with this id is accepted.
     */
    public final View shadowView;
    public final ShimmerView shimmerView;

    public TabPickerBinding(FrameLayout rootView, RecyclerView recyclerView, View shadowView, ShimmerView shimmerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.shadowView = shadowView;
        this.shimmerView = shimmerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static TabPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only supplies layout params; the view is added to parent
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.tab_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If recyclerView is found but shadowView is not, id still equals R.id.shadowView when
        // control reaches the throw, so the message names shadowView.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
        if (recyclerView != null) {
            id = R.id.shadowView;
            View shadowView = ViewBindings.findChildViewById(root, id);
            if (shadowView != null) {
                id = R.id.shimmerView;
                ShimmerView shimmerView = (ShimmerView) ViewBindings.findChildViewById(root, id);
                if (shimmerView != null) {
                    return new TabPickerBinding((FrameLayout) root, recyclerView, shadowView, shimmerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}

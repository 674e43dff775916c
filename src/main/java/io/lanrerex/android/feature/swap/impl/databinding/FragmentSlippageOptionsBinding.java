/*
 * Inflates the slippage options layout and binds its info icon and recycler view after confirming,
 * in order, that info, recycler_view and toolbar exist. The toolbar is required but not kept, and
 * any missing view ends inflation with an exception that names it.
 */
package io.lanrerex.android.feature.swap.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.AppToolbar;

public final class FragmentSlippageOptionsBinding implements ViewBinding {
    public final ImageView info;
    public final RecyclerView recyclerView;
    public final LinearLayout rootView;

    /**
     * Unlike the other bindings here, the root is the second parameter, after info, so callers
     * must pass the arguments in this order.
     */
    public FragmentSlippageOptionsBinding(ImageView info, LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.info = info;
        this.recyclerView = recyclerView;
    }

    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentSlippageOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_slippage_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If info is missing, id is still R.id.info, so the message names it; each later step
        // advances id before its own lookup.
        int id = R.id.info;
        ImageView info = (ImageView) ViewBindings.findChildViewById(root, R.id.info);
        if (info != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler_view);
            if (recyclerView != null) {
                id = R.id.toolbar;
                if (((AppToolbar) ViewBindings.findChildViewById(root, R.id.toolbar)) != null) {
                    // Requires the layout root to be a LinearLayout.
                    return new FragmentSlippageOptionsBinding(info, (LinearLayout) root, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}

/*
 * Binds the new receive screen layout, whose root is a ConstraintLayout holding a back button, a
 * segmented tab selector, a wallet toolbar and a ViewPager2. inflate looks these up in that order
 * and builds the binding only when all four exist. Otherwise it throws a NullPointerException
 * whose message gives the resource name of the first missing view. getRoot exposes the
 * ConstraintLayout to the caller, and the fields give direct typed references to the children.
 */
package io.lanrerex.android.feature.receive.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.SegmentedControlView;
import io.lanrerex.android.feature.toolbar.NetworkWalletToolbar;

public final class FragmentNewReceiveBinding implements ViewBinding {
    public final ImageView backButton;
    public final ConstraintLayout rootView;
    public final SegmentedControlView tabSelectorView;
    public final NetworkWalletToolbar toolbar;
    public final ViewPager2 viewPager;

    public FragmentNewReceiveBinding(ConstraintLayout rootView, ImageView backButton, SegmentedControlView tabSelectorView, NetworkWalletToolbar toolbar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.tabSelectorView = tabSelectorView;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentNewReceiveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflating with false uses the parent only for layout params. The optional addView then
        // attaches the tree, which requires a non-null parent when attachToRoot is true.
        View rootView = inflater.inflate(R.layout.fragment_new_receive, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        // id moves forward before each lookup. For example, if backButton and tabSelectorView are
        // found but toolbar is not, id is R.id.toolbar when the exception is built.
        int id = R.id.backButton;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.backButton);
        if (imageView != null) {
            id = R.id.tabSelectorView;
            SegmentedControlView segmentedControlView = (SegmentedControlView) ViewBindings.findChildViewById(rootView, R.id.tabSelectorView);
            if (segmentedControlView != null) {
                id = R.id.toolbar;
                // The cast fails with a ClassCastException, not this method's
                // NullPointerException, if the view with that id has another type.
                NetworkWalletToolbar networkWalletToolbar = (NetworkWalletToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                if (networkWalletToolbar != null) {
                    id = R.id.viewPager;
                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.viewPager);
                    if (viewPager2 != null) {
                        // Reached only when every lookup succeeds. The root cast requires the
                        // layout's top element to be a ConstraintLayout.
                        return new FragmentNewReceiveBinding((ConstraintLayout) rootView, imageView, segmentedControlView, networkWalletToolbar, viewPager2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

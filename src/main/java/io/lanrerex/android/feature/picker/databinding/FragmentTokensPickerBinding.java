/*
 * Binds the views of the fragment_tokens_picker layout to typed fields. inflate builds the tree,
 * adds it to parent only when asked, then checks eight child ids in order. The first missing id
 * stops the checks with a NullPointerException that names it. Otherwise the found views and the
 * root LinearLayout are handed to the constructor, and getRoot returns that root.
 */
package io.lanrerex.android.feature.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.TextInputView;
import io.lanrerex.android.feature.toolbar.NetworkWalletToolbar;
import io.lanrerex.android.utils.shimmer.ShimmerView;

public final class FragmentTokensPickerBinding implements ViewBinding {
    public final AppBarLayout appbar;
    public final RecyclerView popularList;
    public final TextInputView searchInput;
    public final ShimmerView shimmerView;
    public final LinearLayout rootView;
    public final RecyclerView tabsList;
    public final ViewPager2 tokenList;
    public final NetworkWalletToolbar toolbar;

    /**
     * The appBar argument is stored in the field appbar. Arguments are matched by position in the
     * parameter list, not by the order in which the fields are declared.
     */
    public FragmentTokensPickerBinding(LinearLayout rootView, AppBarLayout appBar, RecyclerView popularList, TextInputView searchInput, ShimmerView shimmerView, RecyclerView tabsList, ViewPager2 tokenList, NetworkWalletToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appBar;
        this.popularList = popularList;
        this.searchInput = searchInput;
        this.shimmerView = shimmerView;
        this.tabsList = tabsList;
        this.tokenList = tokenList;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentTokensPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that parent only supplies layout params; the view is added to
        // parent afterwards only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_tokens_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id always holds the id of the most recent lookup. When a lookup returns null and control
        // falls through to the throw, the message names that view, for example tabs_list if only
        // it is missing.
        int id = R.id.appbar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(root, id);
        if (appBar != null) {
            id = R.id.coordinator;
            // The coordinator must be present for inflate to succeed, yet none of the binding's
            // fields receives it.
            CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(root, id);
            if (coordinator != null) {
                id = R.id.popular_list;
                RecyclerView popularList = (RecyclerView) ViewBindings.findChildViewById(root, id);
                if (popularList != null) {
                    id = R.id.search_input;
                    TextInputView searchInput = (TextInputView) ViewBindings.findChildViewById(root, id);
                    if (searchInput != null) {
                        id = R.id.shimmer_view;
                        ShimmerView shimmerView = (ShimmerView) ViewBindings.findChildViewById(root, id);
                        if (shimmerView != null) {
                            id = R.id.tabs_list;
                            RecyclerView tabsList = (RecyclerView) ViewBindings.findChildViewById(root, id);
                            if (tabsList != null) {
                                id = R.id.token_list;
                                ViewPager2 tokenList = (ViewPager2) ViewBindings.findChildViewById(root, id);
                                if (tokenList != null) {
                                    id = R.id.toolbar;
                                    NetworkWalletToolbar toolbar = (NetworkWalletToolbar) ViewBindings.findChildViewById(root, id);
                                    if (toolbar != null) {
                                        // Casting the root to LinearLayout means a layout with any
                                        // other root type fails with a ClassCastException here.
                                        return new FragmentTokensPickerBinding((LinearLayout) root, appBar, popularList, searchInput, shimmerView, tabsList, tokenList, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the message carries the readable resource name of
        // the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}

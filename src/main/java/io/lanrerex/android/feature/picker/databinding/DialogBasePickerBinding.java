/*
 * Binds the views of the dialog_base_picker layout to typed fields. inflate builds the tree,
 * attaches it only on request, then looks up eight required child views in a fixed order. Only
 * when all eight are found does it call the constructor, and the fields never change after that.
 * The first missing view stops the lookups with a NullPointerException that names its resource,
 * and getRoot returns the root LinearLayout.
 */
package io.lanrerex.android.feature.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.AppToolbar;
import io.lanrerex.android.design.customViews.TextInputView;
import io.lanrerex.android.utils.shimmer.ShimmerView;

public final class DialogBasePickerBinding implements ViewBinding {
    public final ImageView addButton;
    /**
     * Held as the stub itself, so the content it stands for is not inflated until the stub is
     * inflated later, and this field keeps referring to the stub.
     */
    public final ViewStub emptyViewStub;
    public final ShimmerView pagerLoadingView;
    public final TextInputView searchEditText;
    public final ShimmerView tabsLoadingView;
    public final RecyclerView tabsRecyclerView;
    public final LinearLayout rootView;
    public final AppToolbar toolbar;
    public final ViewPager2 viewPager;

    public DialogBasePickerBinding(LinearLayout rootView, ImageView addButton, ViewStub emptyViewStub, ShimmerView pagerLoadingView, TextInputView searchEditText, ShimmerView tabsLoadingView, RecyclerView tabsRecyclerView, AppToolbar toolbar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.emptyViewStub = emptyViewStub;
        this.pagerLoadingView = pagerLoadingView;
        this.searchEditText = searchEditText;
        this.tabsLoadingView = tabsLoadingView;
        this.tabsRecyclerView = tabsRecyclerView;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static DialogBasePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent together with false lets the inflater build layout params that suit
        // parent without attaching the view. Attaching happens separately and only when asked, and
        // a null parent at that point throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_base_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is reassigned before each lookup, so when a lookup returns null and the nested checks
        // fall through, it still holds the id that failed. For example, if addButton and
        // emptyViewStub are found but pagerLoadingView is not, the message names pagerLoadingView.
        int id = R.id.addButton;
        ImageView addButton = (ImageView) ViewBindings.findChildViewById(root, id);
        if (addButton != null) {
            id = R.id.emptyViewStub;
            ViewStub emptyViewStub = (ViewStub) ViewBindings.findChildViewById(root, id);
            if (emptyViewStub != null) {
                id = R.id.pagerLoadingView;
                ShimmerView pagerLoadingView = (ShimmerView) ViewBindings.findChildViewById(root, id);
                if (pagerLoadingView != null) {
                    id = R.id.searchEditText;
                    TextInputView searchEditText = (TextInputView) ViewBindings.findChildViewById(root, id);
                    if (searchEditText != null) {
                        id = R.id.tabsLoadingView;
                        ShimmerView tabsLoadingView = (ShimmerView) ViewBindings.findChildViewById(root, id);
                        if (tabsLoadingView != null) {
                            id = R.id.tabsRecyclerView;
                            RecyclerView tabsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
                            if (tabsRecyclerView != null) {
                                id = R.id.toolbar;
                                AppToolbar toolbar = (AppToolbar) ViewBindings.findChildViewById(root, id);
                                if (toolbar != null) {
                                    id = R.id.viewPager;
                                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(root, id);
                                    if (viewPager != null) {
                                        // The root is cast to LinearLayout here, so if the layout
                                        // has a root of another type, inflate fails with a
                                        // ClassCastException rather than the missing-view error.
                                        return new DialogBasePickerBinding((LinearLayout) root, addButton, emptyViewStub, pagerLoadingView, searchEditText, tabsLoadingView, tabsRecyclerView, toolbar, viewPager);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}

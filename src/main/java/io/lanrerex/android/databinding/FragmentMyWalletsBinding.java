/*
 * Wraps the inflated fragment_my_wallets layout so callers get its five child views as typed
 * fields instead of looking them up themselves. The static inflate creates the layout and attaches
 * it to the given parent only when asked. It then finds each child by id in a fixed order and
 * passes them all to the constructor. If any child is absent it throws instead of returning a
 * partial binding. The fields are final and set once, so a binding always refers to one inflated
 * tree.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.AppToolbar;
import io.lanrerex.android.utils.shimmer.ShimmerView;

public final class FragmentMyWalletsBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ShimmerView shimmerView;
    public final ImageView walletsDoneButton;
    public final ImageView walletsEditButton;
    public final RecyclerView walletsRecyclerView;
    public final AppToolbar walletsToolbar;

    public static FragmentMyWalletsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing viewGroup with false lets the inflater use the parent's layout parameters
        // without attaching the view; attaching is left to the z flag below, and z true needs a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_my_wallets, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // i is set to the id of each lookup just before it runs, so whichever step fails leaves
        // its id for the exception; for a missing walletsRecyclerView, i stops at
        // R.id.walletsRecyclerView after the three earlier lookups succeed.
        int i = R.id.shimmerView;
        ShimmerView shimmerView = (ShimmerView) ViewBindings.findChildViewById(inflate, R.id.shimmerView);
        if (shimmerView != null) {
            i = R.id.walletsDoneButton;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.walletsDoneButton);
            if (imageView != null) {
                i = R.id.walletsEditButton;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.walletsEditButton);
                if (imageView2 != null) {
                    i = R.id.walletsRecyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.walletsRecyclerView);
                    if (recyclerView != null) {
                        i = R.id.walletsToolbar;
                        AppToolbar appToolbar = (AppToolbar) ViewBindings.findChildViewById(inflate, R.id.walletsToolbar);
                        if (appToolbar != null) {
                            // The root is cast to FrameLayout, so the layout's top element has to
                            // be one, or this throws ClassCastException after every child was
                            // found.
                            return new FragmentMyWalletsBinding((FrameLayout) inflate, shimmerView, imageView, imageView2, recyclerView, appToolbar);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The resource name of i is put in the
        // message, for example "io.lanrerex.android:id/walletsToolbar".
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public FragmentMyWalletsBinding(FrameLayout frameLayout, ShimmerView shimmerView2, ImageView imageView, ImageView imageView2, RecyclerView recyclerView, AppToolbar appToolbar) {
        this.rootView = frameLayout;
        this.shimmerView = shimmerView2;
        this.walletsDoneButton = imageView;
        this.walletsEditButton = imageView2;
        this.walletsRecyclerView = recyclerView;
        this.walletsToolbar = appToolbar;
    }
}

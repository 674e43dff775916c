/*
 * Binds the fragment_portfolio layout, a ConstraintLayout root holding a list, a period selector
 * and a toolbar, to typed fields. inflate looks the three up in that order and builds the binding
 * only when all of them exist. The first one missing stops it with a NullPointerException that
 * names its id.
 */
package io.lanrerex.android.feature.portfolio.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.PeriodSelectorView;
import io.lanrerex.android.feature.toolbar.NetworkWalletToolbar;

public final class FragmentPortfolioBinding implements ViewBinding {
    public final RecyclerView list;
    public final PeriodSelectorView periodSelectorView;
    public final ConstraintLayout rootView;
    public final NetworkWalletToolbar toolbar;

    public FragmentPortfolioBinding(ConstraintLayout rootView, RecyclerView list, PeriodSelectorView periodSelectorView, NetworkWalletToolbar toolbar) {
        this.rootView = rootView;
        this.list = list;
        this.periodSelectorView = periodSelectorView;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentPortfolioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only supplies layout params; attaching happens separately,
        // and a null parent with attachToParent true throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_portfolio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is updated before each lookup. If list and period_selector_view are found but toolbar
        // is missing, id holds R.id.toolbar at the throw, so the message names toolbar.
        int id = R.id.list;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(root, id);
        if (list != null) {
            id = R.id.period_selector_view;
            PeriodSelectorView periodSelectorView = (PeriodSelectorView) ViewBindings.findChildViewById(root, id);
            if (periodSelectorView != null) {
                id = R.id.toolbar;
                NetworkWalletToolbar toolbar = (NetworkWalletToolbar) ViewBindings.findChildViewById(root, id);
                if (toolbar != null) {
                    // The root is cast to ConstraintLayout, so a layout with another root type
                    // fails with a ClassCastException.
                    return new FragmentPortfolioBinding((ConstraintLayout) root, list, periodSelectorView, toolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}

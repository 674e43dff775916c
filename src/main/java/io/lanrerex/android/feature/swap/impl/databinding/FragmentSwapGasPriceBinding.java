/*
 * Inflates the swap gas price layout and checks that info_button, list and toolbar exist, in that
 * order, keeping only the root. A missing view ends inflation with an exception that names it.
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

public final class FragmentSwapGasPriceBinding implements ViewBinding {
    public final LinearLayout rootView;

    public FragmentSwapGasPriceBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentSwapGasPriceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_swap_gas_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id starts at info_button and changes only in the branch that finds a view missing, so if
        // info_button is absent the message names it. If info_button and list exist but toolbar
        // does not, it names R.id.toolbar.
        int id = R.id.info_button;
        if (((ImageView) ViewBindings.findChildViewById(root, R.id.info_button)) != null) {
            if (((RecyclerView) ViewBindings.findChildViewById(root, R.id.list)) == null) {
                id = R.id.list;
            } else if (((AppToolbar) ViewBindings.findChildViewById(root, R.id.toolbar)) != null) {
                return new FragmentSwapGasPriceBinding((LinearLayout) root);
            } else {
                id = R.id.toolbar;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}

/*
 * Binds the item_portfolio_eth_trend layout, a ConstraintLayout root holding a performance text, a
 * MaterialSwitch and a title text, to typed fields. inflate looks up the performance text, the
 * switch and the title in that order and builds the binding only when all three exist. A missing
 * one ends inflate with a NullPointerException naming its resource.
 */
package io.lanrerex.android.feature.portfolio.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;

import io.lanrerex.android.R;

public final class ItemPortfolioEthTrendBinding implements ViewBinding {
    public final TextView performance;
    public final MaterialSwitch portfolioSwitch;
    public final ConstraintLayout rootView;
    public final TextView title;

    public ItemPortfolioEthTrendBinding(ConstraintLayout rootView, TextView performance, MaterialSwitch portfolioSwitch, TextView title) {
        this.rootView = rootView;
        this.performance = performance;
        this.portfolioSwitch = portfolioSwitch;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemPortfolioEthTrendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only supplies layout params; the view is added to parent
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_portfolio_eth_trend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If performance is found but portfolio_switch is missing, the checks stop there and id
        // still equals R.id.portfolio_switch, so the message names the switch.
        int id = R.id.performance;
        TextView performance = (TextView) ViewBindings.findChildViewById(root, id);
        if (performance != null) {
            id = R.id.portfolio_switch;
            MaterialSwitch portfolioSwitch = (MaterialSwitch) ViewBindings.findChildViewById(root, id);
            if (portfolioSwitch != null) {
                id = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(root, id);
                if (title != null) {
                    // The cast requires the layout root to be a ConstraintLayout; any other root
                    // type throws a ClassCastException.
                    return new ItemPortfolioEthTrendBinding((ConstraintLayout) root, performance, portfolioSwitch, title);
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName gives the readable name of
        // the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}

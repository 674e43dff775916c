/*
 * Binds the item_portfolio_title_with_period layout and exposes only its LinearLayout root.
 * inflate still requires info_button and then title to exist before it builds the binding.
 */
package io.lanrerex.android.feature.portfolio.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemPortfolioTitleWithPeriodBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemPortfolioTitleWithPeriodBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemPortfolioTitleWithPeriodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only supplies layout params; the view is added to parent
        // only on request.
        View root = inflater.inflate(R.layout.item_portfolio_title_with_period, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If info_button is present but title is not, id holds R.id.title at the throw, so the
        // message names the title resource.
        int id = R.id.info_button;
        ImageButton infoButton = (ImageButton) ViewBindings.findChildViewById(root, id);
        if (infoButton != null) {
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(root, id);
            if (title != null) {
                return new ItemPortfolioTitleWithPeriodBinding((LinearLayout) root);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}

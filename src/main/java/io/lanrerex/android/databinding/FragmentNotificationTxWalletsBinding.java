/*
 * Binds the fragment_notification_tx_wallets layout, exposing its app bar, list and search input
 * along with the LinearLayout root. inflate inflates without attaching and adds the view to
 * viewGroup when z is true. It then looks up four ids in order and either returns a full binding
 * or throws naming the first absent id. The toolbar is required by that check but has no field.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.AppToolbar;
import io.lanrerex.android.design.customViews.TextInputView;

public final class FragmentNotificationTxWalletsBinding implements ViewBinding {
    /**
     * appBar and rootView are distinct LinearLayouts: appBar is the child found under R.id.appbar,
     * rootView the inflated top element.
     */
    public final LinearLayout appBar;
    public final RecyclerView recyclerView;
    public final LinearLayout rootView;
    public final TextInputView searchEditText;

    public FragmentNotificationTxWalletsBinding(LinearLayout linearLayout, LinearLayout linearLayout2, RecyclerView recyclerView2, TextInputView textInputView) {
        this.rootView = linearLayout;
        this.appBar = linearLayout2;
        this.recyclerView = recyclerView2;
        this.searchEditText = textInputView;
    }

    public static FragmentNotificationTxWalletsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_notification_tx_wallets, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        int i = R.id.appbar;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.appbar);
        if (linearLayout != null) {
            i = R.id.recycler_view;
            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler_view);
            if (recyclerView2 != null) {
                i = R.id.searchEditText;
                TextInputView textInputView = (TextInputView) ViewBindings.findChildViewById(inflate, R.id.searchEditText);
                if (textInputView != null) {
                    i = R.id.toolbar;
                    // The toolbar result is discarded after the null check; a layout without it
                    // makes every inflate throw with R.id.toolbar in the message.
                    if (((AppToolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar)) != null) {
                        return new FragmentNotificationTxWalletsBinding((LinearLayout) inflate, linearLayout, recyclerView2, textInputView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

/*
 * Gives the fragment_wallet_to_derivative_picker layout typed access to its root, app bar, search
 * input, toolbar, wallet list and two Groups. inflate inflates the layout, attaches it to parent
 * when asked, and checks each required id in order inside a labeled block. A null lookup breaks
 * out and throws a NullPointerException carrying that id's resource name. Only when every check
 * passes does it call the constructor, which stores the views as given.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.AppToolbar;
import io.lanrerex.android.design.customViews.TextInputView;

public final class FragmentWalletToDerivativePickerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Typed as LinearLayout at R.id.appbar. The AppToolbar is a separate view under R.id.toolbar,
     * so code that needs toolbar methods must use the toolbar field.
     */
    public final LinearLayout appbar;

    /**
     * Groups found under R.id.empty_wallets and R.id.nothing_found. Changing a Group's visibility
     * changes every view it references in the layout.
     */
    public final Group emptyWallets;

    public final Group nothingFound;

    public final TextInputView searchEditInput;

    public final AppToolbar toolbar;

    public final RecyclerView walletsList;

    /**
     * Assigns the arguments as given without checking them; inflate is what makes sure none of
     * them is null.
     */
    public FragmentWalletToDerivativePickerBinding(ConstraintLayout rootView,
                                                   LinearLayout appbar, Group emptyWallets,
                                                   Group nothingFound,
                                                   TextInputView searchEditInput,
                                                   AppToolbar toolbar,
                                                   RecyclerView walletsList) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.emptyWallets = emptyWallets;
        this.nothingFound = nothingFound;
        this.searchEditInput = searchEditInput;
        this.toolbar = toolbar;
        this.walletsList = walletsList;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true and a null parent, addView throws before any lookup runs.
     */
    public static FragmentWalletToDerivativePickerBinding inflate(LayoutInflater inflater,
                                                                  ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that parent only supplies layout parameters; the explicit
        // addView below does the attaching.
        View rootView = inflater.inflate(R.layout.fragment_wallet_to_derivative_picker, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Every required child view must be present; otherwise the first missing id is reported.
        int id;
        // Checks run in the written order, so the first absent id in this sequence is the one
        // reported. With both empty_text and toolbar missing, for example, empty_text is named.
        missingId: {
            id = R.id.appbar;
            LinearLayout appbar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.empty_logo;
            ImageView emptyLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (emptyLogo == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.empty_wallets;
            Group emptyWallets = (Group) ViewBindings.findChildViewById(rootView, id);
            if (emptyWallets == null) {
                break missingId;
            }

            id = R.id.not_found_iv;
            ImageView notFoundIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (notFoundIv == null) {
                break missingId;
            }

            id = R.id.not_found_tv;
            TextView notFoundTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (notFoundTv == null) {
                break missingId;
            }

            id = R.id.nothing_found;
            Group nothingFound = (Group) ViewBindings.findChildViewById(rootView, id);
            if (nothingFound == null) {
                break missingId;
            }

            id = R.id.search_edit_input;
            TextInputView searchEditInput = (TextInputView) ViewBindings.findChildViewById(rootView, id);
            if (searchEditInput == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolbar toolbar = (AppToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.wallets_list;
            RecyclerView walletsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (walletsList == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all the child lookups have
            // passed.
            return new FragmentWalletToDerivativePickerBinding((ConstraintLayout) rootView, appbar,
                    emptyWallets, nothingFound, searchEditInput, toolbar, walletsList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The root stays attached to parent after this throw if attachToParent was true, since
        // addView ran before the checks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates the main swap screen and binds the token pickers, the swap direction button, the list,
 * the percent amount input, the loading frame, the swap button and the network wallet toolbar.
 * Twelve children are checked in a fixed order. Four of them, the bottom buttons background, the
 * constraint layout, the picker background and the token picker divider, must exist but are not
 * kept. The first one missing ends inflation with an exception that names its resource, so a
 * returned binding always has all eight child fields set.
 */
package io.lanrerex.android.feature.swap.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.TokenValueView;
import io.lanrerex.android.design.customViews.AmountInputPercentView;
import io.lanrerex.android.feature.toolbar.NetworkWalletToolbar;

public final class FragmentSwapBinding implements ViewBinding {
    public final AppCompatImageView changeTokensBtn;
    /**
     * Bound to the view with ID from_token_picker; toAlroNix is bound to to_token_picker.
     */
    public final TokenValueView fromAlroNix;
    public final RecyclerView list;
    public final FrameLayout loadingButt;
    public final AmountInputPercentView percentInput;
    public final FrameLayout rootView;
    public final MaterialButton swapButton;
    public final TokenValueView toAlroNix;
    public final NetworkWalletToolbar toolbar;

    /**
     * Takes the root first and then the children in alphabetical field order, which is also the
     * order in which inflate passes them.
     */
    public FragmentSwapBinding(FrameLayout rootView, AppCompatImageView changeTokensBtn, TokenValueView fromAlroNix, RecyclerView list, FrameLayout loadingButt, AmountInputPercentView percentInput, MaterialButton swapButton, TokenValueView toAlroNix, NetworkWalletToolbar toolbar) {
        this.rootView = rootView;
        this.changeTokensBtn = changeTokensBtn;
        this.fromAlroNix = fromAlroNix;
        this.list = list;
        this.loadingButt = loadingButt;
        this.percentInput = percentInput;
        this.swapButton = swapButton;
        this.toAlroNix = toAlroNix;
        this.toolbar = toolbar;
    }

    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * parent supplies layout parameters during inflation. The root is added to it only when
     * attachToParent is true, and a null parent with true fails at addView.
     */
    public static FragmentSwapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_swap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is set before each lookup so the exception reports the first missing view. For
        // example, with every view up to percent_input present but picker_background absent, the
        // message names R.id.picker_background.
        int id = R.id.bottom_buttons_background;
        if (((FrameLayout) ViewBindings.findChildViewById(root, R.id.bottom_buttons_background)) != null) {
            id = R.id.change_tokens_btn;
            AppCompatImageView changeTokensBtn = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.change_tokens_btn);
            if (changeTokensBtn != null) {
                id = R.id.constraint_layout;
                if (((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.constraint_layout)) != null) {
                    id = R.id.from_token_picker;
                    TokenValueView fromAlroNix = (TokenValueView) ViewBindings.findChildViewById(root, R.id.from_token_picker);
                    if (fromAlroNix != null) {
                        id = R.id.list;
                        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(root, R.id.list);
                        if (list != null) {
                            id = R.id.loading_butt;
                            FrameLayout loadingButt = (FrameLayout) ViewBindings.findChildViewById(root, R.id.loading_butt);
                            if (loadingButt != null) {
                                id = R.id.percent_input;
                                AmountInputPercentView percentInput = (AmountInputPercentView) ViewBindings.findChildViewById(root, R.id.percent_input);
                                if (percentInput != null) {
                                    id = R.id.picker_background;
                                    // Looked up as a plain View with no cast, so any view type
                                    // with this ID passes; the same holds for token_picker_divider
                                    // below.
                                    if (ViewBindings.findChildViewById(root, R.id.picker_background) != null) {
                                        id = R.id.swap_button;
                                        MaterialButton swapButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.swap_button);
                                        if (swapButton != null) {
                                            id = R.id.to_token_picker;
                                            TokenValueView toAlroNix = (TokenValueView) ViewBindings.findChildViewById(root, R.id.to_token_picker);
                                            if (toAlroNix != null) {
                                                id = R.id.token_picker_divider;
                                                if (ViewBindings.findChildViewById(root, R.id.token_picker_divider) != null) {
                                                    id = R.id.toolbar;
                                                    NetworkWalletToolbar toolbar = (NetworkWalletToolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
                                                    if (toolbar != null) {
                                                        // The top element of the layout must be a
                                                        // FrameLayout for this cast to succeed.
                                                        return new FragmentSwapBinding((FrameLayout) root, changeTokensBtn, fromAlroNix, list, loadingButt, percentInput, swapButton, toAlroNix, toolbar);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after the first null lookup. Later views are never checked, so one message
        // reports only one missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}

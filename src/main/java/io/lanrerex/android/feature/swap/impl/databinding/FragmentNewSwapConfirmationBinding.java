/*
 * Inflates the new swap confirmation layout and binds eight child views, among them the loading
 * button, cancel button, hold-to-proceed button, danger layout with its animation and expired
 * button, and the list. Each view is looked up in turn and every one is kept. The first one not
 * found stops inflation with an exception that names its resource, so callers get either a
 * complete binding or none.
 */
package io.lanrerex.android.feature.swap.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.HoldProceedButton;
import io.lanrerex.android.design.LoadingPrimaryButton;
import io.lanrerex.android.design.customViews.BlurredRecyclerView;

public final class FragmentNewSwapConfirmationBinding implements ViewBinding {
    public final LoadingPrimaryButton button;
    /**
     * Looked up as a plain View, so the layout may use any view type under button_container.
     */
    public final View buttonContainer;
    public final MaterialButton cancel;
    public final LottieAnimationView dangerConfirmationLoadingView;
    public final MaterialButton dangerExpired;
    public final FrameLayout dangerLayout;
    public final HoldProceedButton holdProceed;
    public final BlurredRecyclerView list;
    public final ConstraintLayout rootView;

    /**
     * Stores the root and the eight children exactly as given; inflate is the path that ensures
     * none of them is null.
     */
    public FragmentNewSwapConfirmationBinding(ConstraintLayout rootView, LoadingPrimaryButton button, View buttonContainer, MaterialButton cancel, LottieAnimationView dangerConfirmationLoadingView, MaterialButton dangerExpired, FrameLayout dangerLayout, HoldProceedButton holdProceed, BlurredRecyclerView list) {
        this.rootView = rootView;
        this.button = button;
        this.buttonContainer = buttonContainer;
        this.cancel = cancel;
        this.dangerConfirmationLoadingView = dangerConfirmationLoadingView;
        this.dangerExpired = dangerExpired;
        this.dangerLayout = dangerLayout;
        this.holdProceed = holdProceed;
        this.list = list;
    }

    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Uses parent only for layout parameters during inflation and attaches the root afterwards
     * only when attachToParent is true, which requires a non-null parent.
     */
    public static FragmentNewSwapConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_new_swap_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id moves ahead of each lookup. For example, if button, button_container and cancel are
        // found but dangerConfirmationLoadingView is not, the message names
        // R.id.dangerConfirmationLoadingView and no later view is checked.
        int id = R.id.button;
        LoadingPrimaryButton button = (LoadingPrimaryButton) ViewBindings.findChildViewById(root, R.id.button);
        if (button != null) {
            id = R.id.button_container;
            View buttonContainer = ViewBindings.findChildViewById(root, R.id.button_container);
            if (buttonContainer != null) {
                id = R.id.cancel;
                MaterialButton cancel = (MaterialButton) ViewBindings.findChildViewById(root, R.id.cancel);
                if (cancel != null) {
                    id = R.id.dangerConfirmationLoadingView;
                    LottieAnimationView dangerConfirmationLoadingView = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.dangerConfirmationLoadingView);
                    if (dangerConfirmationLoadingView != null) {
                        id = R.id.danger_expired;
                        MaterialButton dangerExpired = (MaterialButton) ViewBindings.findChildViewById(root, R.id.danger_expired);
                        if (dangerExpired != null) {
                            id = R.id.danger_layout;
                            FrameLayout dangerLayout = (FrameLayout) ViewBindings.findChildViewById(root, R.id.danger_layout);
                            if (dangerLayout != null) {
                                id = R.id.hold_proceed;
                                HoldProceedButton holdProceed = (HoldProceedButton) ViewBindings.findChildViewById(root, R.id.hold_proceed);
                                if (holdProceed != null) {
                                    id = R.id.list;
                                    BlurredRecyclerView list = (BlurredRecyclerView) ViewBindings.findChildViewById(root, R.id.list);
                                    if (list != null) {
                                        // The root cast requires the layout's top element to be a
                                        // ConstraintLayout. The arguments follow the constructor
                                        // order, with rootView first.
                                        return new FragmentNewSwapConfirmationBinding((ConstraintLayout) root, button, buttonContainer, cancel, dangerConfirmationLoadingView, dangerExpired, dangerLayout, holdProceed, list);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after the first lookup that returns null. getResourceName turns id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}

/*
 * Inflates the custom slippage layout and checks, in a fixed order, that each required child view
 * exists before it wraps the root with the done button, input field and warning view. The
 * container and toolbar must exist but are not kept. The first missing view stops inflation with
 * an exception that names its resource.
 */
package io.lanrerex.android.feature.swap.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.StatusMessageView;
import io.lanrerex.android.design.customViews.AppToolbar;
import io.lanrerex.android.design.customViews.TextInputView;

public final class FragmentCustomSlippageBinding implements ViewBinding {
    public final MaterialButton actionDone;
    public final TextInputView editInput;
    public final ScrollView rootView;
    public final StatusMessageView warningView;

    public FragmentCustomSlippageBinding(ScrollView rootView, MaterialButton actionDone, TextInputView editInput, StatusMessageView warningView) {
        this.rootView = rootView;
        this.actionDone = actionDone;
        this.editInput = editInput;
        this.warningView = warningView;
    }

    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without attaching, so that parent only supplies layout parameters, then adds the
     * root to parent only when attachToParent is true. In that case parent must be non-null or
     * addView fails.
     */
    public static FragmentCustomSlippageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_custom_slippage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id always holds the ID of the view being checked, so the exception names the first one
        // missing. For example, if action_done is found but container is not, id is R.id.container
        // when the throw runs.
        int id = R.id.action_done;
        MaterialButton actionDone = (MaterialButton) ViewBindings.findChildViewById(root, R.id.action_done);
        if (actionDone != null) {
            id = R.id.container;
            if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.container)) != null) {
                id = R.id.edit_input;
                TextInputView editInput = (TextInputView) ViewBindings.findChildViewById(root, R.id.edit_input);
                if (editInput != null) {
                    id = R.id.toolbar;
                    if (((AppToolbar) ViewBindings.findChildViewById(root, R.id.toolbar)) != null) {
                        id = R.id.warning_view;
                        StatusMessageView warningView = (StatusMessageView) ViewBindings.findChildViewById(root, R.id.warning_view);
                        if (warningView != null) {
                            // The layout root must be a ScrollView or this cast fails.
                            return new FragmentCustomSlippageBinding((ScrollView) root, actionDone, editInput, warningView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}

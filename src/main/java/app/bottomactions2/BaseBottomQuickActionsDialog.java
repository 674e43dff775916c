/*
 * Adds Hilt-style member injection to the quick-actions dialog. Either onAttach overload first
 * builds a wrapper around the host context, only once, then injects the dialog's members through
 * the BottomQuickActionsInjector cast of generatedComponent(), at most one time. getContext hands
 * out that wrapper instead of the raw context, and onGetLayoutInflater clones the inflater onto a
 * wrapper so inflated views see it too. Both overloads run injectIfNeeded before injectOnce, so
 * the wrapper already exists when injection happens.
 */
package app.bottomactions2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;


import io.lanrerex.android.feature.bottom_actions.impl.BottomActionsDialog;
import io.lanrerex.android.presentation.ui.bottom_navigation.quick_actions.BottomQuickActionsDialog;

/**
 * Hilt injection base of {@link BottomQuickActionsDialog}.
 */
public abstract class BaseBottomQuickActionsDialog extends BottomActionsDialog {
    // injection start
    public ContextWrapper componentContext;
    /**
     * Copies the FragmentGetContextFix flag when the wrapper is built; when true, getContext keeps
     * returning the wrapper even after the host context becomes null.
     */
    public boolean componentInjected;
    public boolean injected3 = false;

    @Override
    public final void injectOnce() {
        // Injects the dialog's members on the first call only.
        if (!this.injected3) {
            // Set before inject runs, so a repeated attach or a nested call skips injection.
            this.injected3 = true;
            ((BottomQuickActionsInjector) this.generatedComponent()).inject((BottomQuickActionsDialog) this);
        }
    }

    public final void injectIfNeeded() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.componentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.componentInjected) {
            return null;
        } else {
            this.injectIfNeeded();
            return this.componentContext;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context contextWrapper = this.componentContext;
        // Throws IllegalStateException when an existing wrapper resolves to a different activity
        // from the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
        this.injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.injectIfNeeded();
        this.injectOnce();
    }
    // injection end
}

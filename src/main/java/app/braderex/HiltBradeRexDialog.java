/*
 * Fragment-dialog base that wires Hilt into BradeRexDialog. On the first onAttach it builds a
 * context wrapper bound to this fragment and injects the subclass through a component that is
 * created lazily under a lock. getContext and the layout inflater hand out that wrapper, and the
 * default view-model factory is wrapped so Hilt can supply view models. Both attach overloads
 * share the injected flag, so injection runs at most once per instance.
 */
package app.braderex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModel;
import app.base.BaseViewModelDialogFragment;
import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import io.lanrerex.android.presentation.ui.settings.braderex.BradeRexDialog;

/**
 * Hilt base for BradeRexDialog; it injects once on first attach and hands out a context wrapper
 * in place of the host context.
 */
public abstract class HiltBradeRexDialog<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseViewModelDialogFragment<VB, VM> implements GeneratedComponentManager {

    /**
     * Built once from the first attached context and reused afterwards; a later attach is checked
     * against its activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the inject call, so a later onAttach through either overload skips injection.
     */
    public boolean injected = false;
    /**
     * Read from the same first context as the wrapper; decides whether getContext may return the
     * wrapper while detached.
     */
    public boolean disableGetContextFix;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching this instance to another activity fails here, since its wrapper and injected
        // objects belong to the first one.
        Preconditions.checkState(contextWrapper == null ||
                FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments" +
                        " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((BradeRexDialogInjector) generatedComponent()).injectBradeRexDialog(
                    (BradeRexDialog) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((BradeRexDialogInjector) generatedComponent()).injectBradeRexDialog(
                    (BradeRexDialog) this);
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Detached with the fix active: returns null as a plain fragment would, not the stale
        // wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Set the layout inflater to create view with Hilt's dependencies injected.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked test skips the lock once the manager exists; the locked test stops two
        // threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}

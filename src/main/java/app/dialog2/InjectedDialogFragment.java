/*
 * Adds Hilt injection to a view-model dialog fragment. A component-aware ContextWrapper replaces
 * the fragment's context and layout inflater, one FragmentComponentManager is built lazily, and on
 * attach the fragment injects itself once through DialogInjector. Because generatedComponent() is
 * cast to DialogInjector and this to RawDataFullDialog, any subclass other than RawDataFullDialog
 * throws at attach.
 */
package app.dialog2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.base.BaseViewModel;
import app.base.BaseViewModelDialogFragment;


import io.lanrerex.android.feature.raw_data_full.impl.RawDataFullDialog;

public abstract class InjectedDialogFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelDialogFragment<VB, VM> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Creates the wrapper only once, on the first call after a context exists. It also records
     * whether the get-context fix flag is disabled, which getContext() consults.
     */
    public final void initComponentManager() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When the fix is enabled and the fragment has no base context, for example after detach,
        // this returns null instead of the stale wrapper.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initComponentManager();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models for this fragment are built by Hilt's fragment
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field ensures that concurrent callers build at most
        // one FragmentComponentManager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // If a wrapper exists from an earlier attach, its activity must be the same as the new
        // one, or checkState throws. This is what prevents retained fragments.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // Either onAttach overload may run first, and the injected flag keeps the second one from
        // injecting again.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((DialogInjector) generatedComponent()).inject((RawDataFullDialog) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with the component wrapper so that inflated views see the
        // injection-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((DialogInjector) generatedComponent()).inject((RawDataFullDialog) this);
    }
}

/*
 * Adds Hilt injection to a history confirmation fragment. The host context is wrapped in a
 * component context, and a FragmentComponentManager is built lazily on first use. On attach, the
 * fragment injects itself once through HistoryCancelOrderFragmentInjector. getContext, the layout
 * inflater and the default ViewModel factory all go through that wrapper, so views and ViewModels
 * resolve from the fragment's component.
 */
package app.history.cancel2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.history.txchange.BaseHistoryTxChangeViewModel;
import app.history.txchange.BaseSendConfirmationFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


import io.lanrerex.android.feature.history.impl.confirmation.cancel.order.HistoryCancelOrderFragment;

public abstract class HiltHistoryCancelOrderFragment<V extends BaseHistoryTxChangeViewModel> extends
        BaseSendConfirmationFragment<V> implements GeneratedComponentManager {

    public ContextWrapper componentContext;
    public boolean contextAvailable;
    public volatile FragmentComponentManager generatedComponentHolder;
    public final Object componentLock = new Object();
    /**
     * Set before the first injection so that a later onAttach call, through either overload, does
     * not inject a second time.
     */
    public boolean injectionDone = false;

    /**
     * Builds the wrapper only once; the flag read here decides whether getContext still answers
     * after the base context is gone.
     */
    public final void ensureComponentManager() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and contextAvailable false, this reports no context instead of
        // building a wrapper.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }

        ensureComponentManager();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field means concurrent callers share a single
        // FragmentComponentManager.
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }

        return generatedComponentHolder.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper manager = componentContext;
        // Attaching to a different activity than the one the wrapper was built for throws
        // IllegalStateException.
        Preconditions.checkState(manager == null || FragmentComponentManager.findActivity(manager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // The casts require this object to be a HistoryCancelOrderFragment and the component to
        // implement the injector; otherwise a ClassCastException is thrown.
        if (!injectionDone) {
            injectionDone = true;
            ((HistoryCancelOrderFragmentInjector) generatedComponent()).injectFragment(((HistoryCancelOrderFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone carries the component wrapper, so inflated views get their dependencies from
        // it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injectionDone) {
            injectionDone = true;
            ((HistoryCancelOrderFragmentInjector) generatedComponent()).injectFragment((HistoryCancelOrderFragment) this);
        }
    }
}

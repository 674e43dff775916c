/*
 * Hilt injection base for the cancel-transaction confirmation fragment: it wraps the fragment's
 * context so dependencies resolve from a fragment component, builds that component lazily and
 * thread-safely, and injects the concrete fragment once on first attach. It also routes view-model
 * creation and layout inflation through Hilt.
 */
package app.history.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;




import dagger.hilt.internal.GeneratedComponentManager;

import io.lanrerex.android.feature.history.impl.confirmation.cancel.tx.HistoryCancelTxFragment;

import app.history.txchange.BaseHistoryTxChangeViewModel;

import app.history.txchange.BaseSendConfirmationFragment;

public abstract class HistoryCancelTxBaseFragment<VM extends BaseHistoryTxChangeViewModel> extends BaseSendConfirmationFragment<VM> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean injected;
    /**
     * volatile so that the double-checked locking in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectedFlag = false;

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // injected records whether the context fix is disabled; it is only set here, together
            // with the wrapper.
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final Context getContext() {
        // Returns null while the fragment has no host unless the fix is disabled; in that case the
        // wrapper already exists and is returned even after detach.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // Throws IllegalStateException when an existing wrapper belongs to a different activity,
        // because the wrapper and component built for the first host would otherwise be reused.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // The cast means only a HistoryCancelTxFragment can be injected; any other subclass fails
        // here with ClassCastException.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((HistoryCancelTxInjector) generatedComponent()).inject((HistoryCancelTxFragment) this);
        }
    }

    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * AndroidX Fragment.onAttach(Context) also calls onAttach(Activity) when the host is an
     * activity, so both overrides can run for one attach; injectedFlag keeps inject to a single
     * call.
     */
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((HistoryCancelTxInjector) generatedComponent()).inject((HistoryCancelTxFragment) this);
        }
    }
}

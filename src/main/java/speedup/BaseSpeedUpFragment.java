/*
 * Sets up Hilt dependency injection for the speed-up confirmation fragment. It lazily creates one
 * FragmentComponentManager and wraps the fragment's context in a Hilt context wrapper. getContext
 * and inflation use that wrapper, and the ViewModel factory is routed through Hilt. Either
 * onAttach overload performs injection, but only once per instance, by casting itself to
 * HistorySpeedUpFragment.
 */
package speedup;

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


import io.lanrerex.android.feature.history.impl.confirmation.speedup.HistorySpeedUpFragment;


public abstract class BaseSpeedUpFragment<VM extends BaseHistoryTxChangeViewModel> extends BaseSendConfirmationFragment<VM> implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a fully published
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds the result of isFragmentGetContextFixDisabled and is read by getContext when the base
     * context is null.
     */
    public boolean contextFallback;
    public ContextWrapper hiltComponentManager;
    /**
     * Set before the first injection, so a second onAttach call skips injecting again.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The first check avoids taking the lock once the manager exists. The second check, inside
        // the lock, stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initHiltComponent() {
        // Builds the wrapper and reads the fallback flag together and only once, from the base
        // context available at that time.
        if (this.hiltComponentManager == null) {
            this.hiltComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.hiltComponentManager;
        // If a wrapper already exists, it must belong to this same activity; otherwise checkState
        // fails with the message given.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initHiltComponent();
        if (!this.injected) {
            this.injected = true;
            ((SpeedUpFragmentInjector) generatedComponent()).injectHistorySpeedUpFragment((HistorySpeedUpFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a Hilt wrapper so that inflated views see the injecting
        // context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initHiltComponent();
        if (!this.injected) {
            this.injected = true;
            ((SpeedUpFragmentInjector) generatedComponent()).injectHistorySpeedUpFragment((HistorySpeedUpFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before attachment there is no wrapped context unless the context fix is enabled
        if (super.getContext() == null && !this.contextFallback) {
            return null;
        }
        // contextFallback only becomes true inside initHiltComponent after the wrapper is built,
        // so with a null base context this returns that existing wrapper.
        initHiltComponent();
        return this.hiltComponentManager;
    }
}

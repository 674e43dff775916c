/*
 * Base fragment that wires Hilt injection into the confirm-call-data screen. On attach it wraps
 * the host context in a component-aware ContextWrapper, lazily builds one FragmentComponentManager
 * and injects the fragment through ConfirmCallDataFragmentInjector once. getContext and the layout
 * inflater expose the wrapped context, and the default ViewModel factory is routed through Hilt.
 * The injected flag stops repeated attaches from injecting twice.
 */
package app.ui.confirm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;



import app.confirm.CommonConfirmFragment;
import app.confirm.CommonConfirmViewModel;

import io.lanrerex.android.presentation.ui.confirm.calldata.ConfirmCallDataFragment;

public abstract class ConfirmCallDataInjectedFragment<VM extends CommonConfirmViewModel> extends CommonConfirmFragment<VM> implements GeneratedComponentManager {
    /**
     * Wrapper built by injectIfNecessary and returned from getContext; null until the first attach
     * or context request.
     */
    public ContextWrapper componentManager;
    public volatile FragmentComponentManager generatedComponentCache;
    public boolean contextFixEnabled;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Builds the wrapper only on the first call, so later attaches reuse it; the flag is read from
     * the parent's unwrapped context.
     */
    public final void injectIfNecessary() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment has no parent context; null is returned unless contextFixEnabled is
        // set, in which case the existing or newly built wrapper comes back.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        injectIfNecessary();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read lets the fast path skip the lock, and the
        // second check under componentLock stops two threads from each building a manager.
        if (generatedComponentCache == null) {
            synchronized (componentLock) {
                if (generatedComponentCache == null) {
                    generatedComponentCache = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentCache.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = componentManager;
        // Fails if the existing wrapper was built for a different activity than the one now
        // attaching; a fragment with no wrapper yet passes.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so views inflated by this fragment see the component-aware context
        // instead of the plain one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
        inject();
    }

    /**
     * The flag is set before injecting, so a reentrant call during injection does nothing; the
     * casts require the concrete class to be ConfirmCallDataFragment and the component to
     * implement the injector.
     */
    private void inject() {
        if (!injected) {
            injected = true;
            ((ConfirmCallDataFragmentInjector) generatedComponent()).inject((ConfirmCallDataFragment) this);
        }
    }
}

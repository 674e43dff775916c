package history4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBottomNavigationFragment;
import base.BaseViewModel;
import app.di.hilt.ComponentManager;
import app.di.hilt.FragmentContextWrapper;
import util.Checks;
import app.util.android.ContextFixCheck;

import viewmodel.HiltViewModelFactories;

import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.feature.history.impl.details.fills.HistoryLimitOrderFillsFragment;

import component.ComponentHolder;

/**
 * Hilt base class for the limit-order fills fragment. It wraps the context and injects the
 * fragment once.
 */
public abstract class HistoryFillsBaseFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements ComponentHolder {
    public FragmentContextWrapper componentManager;
    public volatile ComponentManager component;
    public boolean injected;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final Context getContext() {
        // Before attach, this returns null unless the context fix is enabled, matching Fragment's
        // own behaviour.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        injectComponent();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.wrapDefaultFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field creates the component at most once across
        // threads.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new ComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentManager = this.componentManager;
        // A retained fragment reattached to another activity would keep a stale wrapped context,
        // so that case is rejected.
        Checks.checkArgument(componentManager == null || ComponentManager.unwrap(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectComponent();
        // injectionDone guards injection, because both onAttach overloads may run for one attach.
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((HistoryFillsFragmentInjector) generatedComponent()).injectFragment((HistoryLimitOrderFillsFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the Hilt wrapper context, so view injection can find this fragment.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        injectComponent();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((HistoryFillsFragmentInjector) generatedComponent()).injectFragment((HistoryLimitOrderFillsFragment) this);
        }
    }

    public final void injectComponent() {
        // The wrapper is created once, on first need, from the host context.
        if (this.componentManager == null) {
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            this.injected = ContextFixCheck.isContextFixEnabled(super.getContext());
        }
    }
}

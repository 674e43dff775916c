/*
 * Gives the portfolio fragment Hilt injection through a FragmentComponentManager. The first attach
 * wraps the host context, the component manager is created on first demand, and the concrete
 * PortfolioFragment is injected once. After that, getContext and the layout inflater expose the
 * wrapper, and view-model creation goes through Hilt's default factories.
 */
package portfolio.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBottomNavigationFragment;
import app.base.BaseViewModel;

import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import io.lanrerex.android.feature.portfolio.impl.PortfolioFragment;

public abstract class BasePortfolioFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean getContextFixDisabled;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Does nothing after the first call, so later calls keep the wrapper and flag taken from the
     * first attached context.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the fix active, this returns null; if the fix is disabled, the
        // earlier wrapper is returned even after detach.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets the fast path skip locking, and the second null check inside
        // componentLock ensures only one manager is built.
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
        // On a repeat attach, the stored wrapper's activity must equal the new one, or checkState
        // fails with this message.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((PortfolioFragmentInjector) generatedComponent()).injectPortfolioFragment((PortfolioFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a wrapper built from the inflater lets views inflated for this fragment
        // reach its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // onAttach(Activity) and this overload may both run for one attach, so the flag keeps
        // injection to a single call. The cast requires this object to be a PortfolioFragment.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((PortfolioFragmentInjector) generatedComponent()).injectPortfolioFragment((PortfolioFragment) this);
    }
}

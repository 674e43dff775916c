/*
 * Base class for the history filters screen in the bottom-navigation fragment family, with the
 * same Hilt plumbing as the dialog base. It builds a fragment component on demand and wraps the
 * host context and the layout inflater around it. On first attach it injects the concrete
 * HistoryFiltersFragment. Every override is final, and the injection step is written inline in
 * both onAttach overloads. Both overloads share one injected flag, so whichever runs first does
 * the work.
 */
package app.filters;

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

import app.base.BaseBottomNavigationFragment;
import app.base.BaseViewModel;


import io.lanrerex.android.feature.history.impl.list.filters.HistoryFiltersFragment;

public abstract class HistoryFiltersBaseFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements GeneratedComponentManager<Object> {

    /**
     * Shared by both onAttach overloads. Once true, neither one injects again for this instance.
     */
    public boolean injected = false;
    /**
     * Volatile, and read twice around the lock in generatedComponent, so only one manager is ever
     * created and its state is visible to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    public boolean componentContextReady;
    /**
     * Lock used only for creating componentManager.
     */
    public final Object componentLock = new Object();

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The Hilt flag taken here decides whether getContext keeps returning the wrapper
            // after the base context turns null.
            componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Detached with the flag false gives null. In any other case the wrapper is created lazily
        // and returned.
        if (super.getContext() == null && !componentContextReady) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is built around the inherited default factory, and serves as
        // this fragment's default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // This Fragment should be hosted by the same activity for its lifetime.
        boolean sameActivity =
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        // Reattaching to a different activity throws, since componentContext still wraps the first
        // one.
        Preconditions.checkState(
                sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentContext();
        if (!injected) {
            // The flag is set before injecting, so a throwing injection is not attempted again.
            // The cast fails unless this is a HistoryFiltersFragment and the component implements
            // HistoryFiltersInjector.
            injected = true;
            ((HistoryFiltersInjector) generatedComponent()).injectHistoryFilters((HistoryFiltersFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater is cloned with a context that wraps it and this fragment, so inflated
        // views resolve through the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Usually a no-op: super.onAttach(context) can already have run onAttach(Activity), which
        // injected and set the flag.
        if (!injected) {
            injected = true;
            ((HistoryFiltersInjector) generatedComponent()).injectHistoryFilters((HistoryFiltersFragment) this);
        }
    }
}

/*
 * Dagger Hilt fragment base that injects HistoryLimitOrderFillsFragment. It lazily wraps the host
 * context in a component context wrapper and returns that wrapper from getContext. A component
 * manager is built on first use under a lock, and injection runs at most once per instance from
 * either onAttach overload. Inflaters are cloned onto the wrapper so inflated views see the
 * fragment's component.
 */
package history4;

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



import io.lanrerex.android.feature.history.impl.details.fills.HistoryLimitOrderFillsFragment;


public abstract class HistoryFillsBaseFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements GeneratedComponentManager {
    /**
     * Holds the context wrapper created by injectComponent; it is set once and then reused.
     */
    public ContextWrapper componentManager;
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a fully built manager
     * from another thread.
     */
    public volatile FragmentComponentManager component;
    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, getContext
     * returns the wrapper even after the host context is gone.
     */
    public boolean injected;
    public final Object componentLock = new Object();
    /**
     * Guards injectFragment, because both onAttach overloads can run for one attach and each tries
     * to inject.
     */
    public boolean injectionDone = false;

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the fix flag is not set; otherwise
        // the wrapper is created if needed and returned.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        injectComponent();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's default factory so view models come from Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists, and the second
        // check stops two threads from each creating one.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Rejects a second attach to another activity: a wrapper made for one activity must not
        // serve another.
        Preconditions.checkArgument(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectComponent();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((HistoryFillsFragmentInjector) generatedComponent()).injectFragment((HistoryLimitOrderFillsFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the inflater's settings and swaps in the component wrapper as its context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // Creating the wrapper before injection makes sure getContext has something to return by
        // the time injected code calls it.
        injectComponent();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((HistoryFillsFragmentInjector) generatedComponent()).injectFragment((HistoryLimitOrderFillsFragment) this);
        }
    }

    public final void injectComponent() {
        // Runs only once per instance; later calls keep the first wrapper and flag.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}

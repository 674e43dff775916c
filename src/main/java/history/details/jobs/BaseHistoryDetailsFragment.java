/*
 * Supplies Hilt injection to the history-details fragment through a FragmentComponentManager. On
 * attach it wraps the host context once, builds the component manager lazily and injects the
 * concrete HistoryDetailsFragment a single time. getContext and the layout inflater then hand out
 * that component-aware wrapper, and view models come from a factory routed through Hilt's
 * defaults. Injected fields exist only after onAttach has run.
 */
package history.details.jobs;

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

import io.lanrerex.android.feature.history.impl.details.HistoryDetailsFragment;

public abstract class BaseHistoryDetailsFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean getContextFixDisabled;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The body runs only while the wrapper is null, so the first attached context and its
     * get-context-fix flag stick for the fragment's lifetime.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When detached with the fix on, this returns null instead of the cached wrapper; with the
        // fix disabled, the cached wrapper is still returned.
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
        // Double-checked locking: the volatile read skips the lock once the field is set, and the
        // recheck under componentLock stops two threads from building two managers.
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
        // A repeat attach must come from the activity already behind the stored wrapper; otherwise
        // checkState fails with this message.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Both onAttach overloads can fire for one attach, so this flag limits injection to once.
        // The cast that follows requires this object to be a HistoryDetailsFragment.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((HistoryDetailsFragmentInjector) generatedComponent()).injectHistoryDetailsFragment((HistoryDetailsFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((HistoryDetailsFragmentInjector) generatedComponent()).injectHistoryDetailsFragment((HistoryDetailsFragment) this);
    }
}

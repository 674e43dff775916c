/*
 * Hilt base for the ledger-state dialog fragment: it gives the fragment a context, inflater and
 * ViewModel factory that resolve through a Hilt component, and performs member injection when
 * first attached. On attach the wrapper is built first. generatedComponent then lazily creates the
 * FragmentComponentManager, and its component is cast to LedgerStateFragmentInjector to inject
 * this instance, which therefore has to be a LedgerStateFragment. componentInjected stops a second
 * injection across the two onAttach overloads.
 */
package app.ledger.bluetooth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModel;
import app.base.BaseViewModelDialogFragment;
import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import io.lanrerex.android.presentation.ui.ledger.LedgerStateFragment;

public abstract class HiltLedgerStateFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelDialogFragment<VB, VM> implements GeneratedComponentManager {
    /**
     * Null until initComponentManager first runs; that method never replaces it once set.
     */
    public ContextWrapper contextWrapper;
    public boolean contextFixEnabled;
    /**
     * Read without the lock first, so it is volatile to keep other threads from seeing a
     * half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean componentInjected = false;

    public final void initComponentManager() {
        if (this.contextWrapper == null) {
            // super.getContext is used because this class's own getContext returns the wrapper
            // being built here.
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context the wrapper is still returned if the flag is set; otherwise the
        // result is null.
        if (super.getContext() != null || this.contextFixEnabled) {
            initComponentManager();
            return this.contextWrapper;
        }
        return null;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply its ViewModels, falling back to the superclass factory as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Rechecked under the lock so concurrent first calls create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before the component is built and used for injection.
        initComponentManager();
        if (!this.componentInjected) {
            this.componentInjected = true;
            ((LedgerStateFragmentInjector) generatedComponent()).injectLedgerStateFragment((LedgerStateFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching to a different activity than the one behind the cached wrapper fails here
        // with IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.componentInjected) {
            this.componentInjected = true;
            ((LedgerStateFragmentInjector) generatedComponent()).injectLedgerStateFragment((LedgerStateFragment) this);
        }
    }
}

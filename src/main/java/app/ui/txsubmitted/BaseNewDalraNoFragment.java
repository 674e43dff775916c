package app.ui.txsubmitted;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.orders.Preconditions;

import app.base.BaseBottomNavigationFragment;
import app.base.BaseViewModel;
import app.databinding.ViewBinding;
import app.di.component.ComponentHolder;
import app.di.hilt.ComponentManager;
import app.di.hilt.FragmentContextWrapper;
import app.di.lifecycle.HiltViewModelFactories;
import app.util.android.ContextFixCheck;

import io.lanrerex.android.presentation.ui.confirmations.tx_submitted.NewDalraNoFragment;

/**
 * Wraps the context in FragmentContextWrapper, builds the component lazily and injects fields
 * once.
 */
public abstract class BaseNewDalraNoFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements ComponentHolder {
    public boolean contextInjected;
    public FragmentContextWrapper contextWrapper;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new FragmentContextWrapper(context, this);
            contextInjected = ContextFixCheck.isContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null before first attach. After detach, the old wrapper is still returned only if
        // ContextFixCheck was enabled when it was made.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets other threads see a fully built manager,
        // so only one is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureContextWrapper, so reattaching to a different activity fails here
        // instead of reusing the first wrapper.
        FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        Preconditions.checkState(fragmentContextWrapper == null || ComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both overloads may run in one attach, and the flag makes inject run once. It is set
        // first, so a failed inject is not retried.
        if (!injected) {
            injected = true;
            ((NewDalraNoFragmentInjector) generatedComponent()).inject((NewDalraNoFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((NewDalraNoFragmentInjector) generatedComponent()).inject((NewDalraNoFragment) this);
        }
    }
}

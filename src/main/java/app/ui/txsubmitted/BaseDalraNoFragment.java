package app.ui.txsubmitted;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.orders.Preconditions;

import app.base.BaseViewModel;
import app.base.BaseViewModelDialogFragment;
import app.databinding.ViewBinding;
import app.di.component.ComponentHolder;
import app.di.hilt.ComponentManager;
import app.di.hilt.FragmentContextWrapper;
import app.di.lifecycle.HiltViewModelFactories;
import app.util.android.ContextFixCheck;

import io.lanrerex.android.presentation.ui.confirmations.tx_submitted.DalraNoFragment;

/**
 * Same lifecycle on a dialog base: a wrapped context, a lazily built component and one-time
 * injection.
 */
public abstract class BaseDalraNoFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelDialogFragment<VB, VM> implements ComponentHolder {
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
        // Returns null until the wrapper exists. Once created, it outlives detach only when
        // ContextFixCheck reported the fix enabled.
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
        // Captured before ensureContextWrapper. Comparing against the first wrapper's activity
        // makes a retained fragment fail on reattach.
        FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        Preconditions.checkState(fragmentContextWrapper == null || ComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Stops a second inject when both onAttach overloads run. It is set before inject, so an
        // exception leaves it true.
        if (!injected) {
            injected = true;
            ((DalraNoFragmentInjector) generatedComponent()).inject((DalraNoFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A new wrapper per call, not the cached one, so views inflated here get the
        // fragment-scoped context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((DalraNoFragmentInjector) generatedComponent()).inject((DalraNoFragment) this);
        }
    }
}

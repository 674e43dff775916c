package app.addressbook.delete;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.orders.Preconditions;

import app.util.android.ContextFixCheck;

import app.di.hilt.ComponentManager;

import app.di.hilt.FragmentContextWrapper;

import base.BaseViewModel;

import app.base.BaseViewModelDialogFragment;

import viewmodel.HiltViewModelFactories;

import binding.ViewBinding;

import component.GeneratedComponent;

import io.lanrerex.android.addressbook.delete.DeleteAddressWarningFragment;

/**
 * Sets up the injection component and wrapped context for DeleteAddressWarningFragment; the casts
 * in onAttach require this to be that subclass.
 */
public abstract class BaseDeleteAddressWarningFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelDialogFragment<VB, VM> implements GeneratedComponent {
    public boolean disableGetContext;
    public volatile ComponentManager generatedComponentManager;
    public boolean injected = false;
    public FragmentContextWrapper componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the volatile field keeps a half-built manager from being seen by
        // another thread.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final void initComponentContext() {
        // The wrapper is built once, from the first attached context, and kept for later calls.
        if (componentManager == null) {
            componentManager = new FragmentContextWrapper(super.getContext(), this);
            disableGetContext = ContextFixCheck.isContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach must reuse the same activity, because the wrapper built from the first
        // attach is kept.
        Preconditions.checkState(componentManager == null || ComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Injection runs once even though both onAttach overloads can be called.
        if (!injected) {
            injected = true;
            ((DeleteAddressWarningInjector) generatedComponent()).inject((DeleteAddressWarningFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the wrapped context instead of the raw one.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((DeleteAddressWarningInjector) generatedComponent()).inject((DeleteAddressWarningFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless ContextFixCheck switched that off, in which case the
        // kept wrapper is returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models come from HiltViewModelFactories.
        return HiltViewModelFactories.getFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

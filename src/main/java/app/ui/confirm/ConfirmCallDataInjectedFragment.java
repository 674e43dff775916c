package app.ui.confirm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.orders.Preconditions;

import app.di.hilt.ComponentManager;
import app.di.hilt.FragmentContextWrapper;
import app.di.hilt.GeneratedComponent;
import app.di.hilt.HiltViewModelFactories;

import app.util.android.ContextFixCheck;

import app.confirm.CommonConfirmFragment;
import app.confirm.CommonConfirmViewModel;

import io.lanrerex.android.presentation.ui.confirm.calldata.ConfirmCallDataFragment;

public abstract class ConfirmCallDataInjectedFragment<VM extends CommonConfirmViewModel> extends CommonConfirmFragment<VM> implements GeneratedComponent {
    public FragmentContextWrapper componentManager;
    public volatile ComponentManager generatedComponentCache;
    public boolean contextFixEnabled;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void injectIfNecessary() {
        if (componentManager == null) {
            componentManager = new FragmentContextWrapper(super.getContext(), this);
            contextFixEnabled = ContextFixCheck.isContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        injectIfNecessary();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentCache == null) {
            synchronized (componentLock) {
                if (generatedComponentCache == null) {
                    generatedComponentCache = new ComponentManager(this);
                }
            }
        }
        return generatedComponentCache.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = componentManager;
        Preconditions.checkState(fragmentContextWrapper == null || ComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
        inject();
    }

    private void inject() {
        if (!injected) {
            injected = true;
            ((ConfirmCallDataFragmentInjector) generatedComponent()).inject((ConfirmCallDataFragment) this);
        }
    }
}

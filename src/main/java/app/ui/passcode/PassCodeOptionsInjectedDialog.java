package app.ui.passcode;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseViewModel;
import app.base.BaseViewModelDialogFragment;

import app.di.hilt.ComponentManager;
import app.di.hilt.FragmentContextWrapper;
import app.di.hilt.GeneratedComponent;
import app.di.hilt.HiltViewModelFactories;

import app.orders.Preconditions;

import app.util.android.ContextFixCheck;

import io.lanrerex.android.presentation.ui.passcode.options.PassCodeOptionsDialog;

public abstract class PassCodeOptionsInjectedDialog<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelDialogFragment<VB, VM> implements GeneratedComponent {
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
            ((PassCodeOptionsDialogInjector) generatedComponent()).inject((PassCodeOptionsDialog) this);
        }
    }
}

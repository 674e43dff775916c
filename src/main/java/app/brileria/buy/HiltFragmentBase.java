package app.brileria.buy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBottomNavigationFragment;
import app.base.BaseViewModel;
import app.databinding.ViewBinding;
import app.orders.Preconditions;
import app.di.hilt.ComponentManager;
import app.di.hilt.FragmentContextWrapper;
import hiltcomponent.GeneratedComponent;
import app.util.android.ContextFixCheck;
import hiltviewmodel.HiltViewModelFactories;

import io.lanrerex.android.presentation.ui.brileria.token.quote.BuyFragment;

public abstract class HiltFragmentBase<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements GeneratedComponent {
    public FragmentContextWrapper componentManager;
    public boolean contextWrapperNeeded;
    public volatile ComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentManager;
        // Reattaching to a different activity fails, because these fragments must not be retained.
        Preconditions.checkState(fragmentContextWrapper == null || ComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Both onAttach overloads may run, and the flag makes injection happen once. The cast
        // needs this to be a BuyFragment.
        if (!this.injected) {
            this.injected = true;
            ((BuyFragmentInjector) generatedComponent()).injectBuyFragment((BuyFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((BuyFragmentInjector) generatedComponent()).injectBuyFragment((BuyFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, with the context fix off, this returns null like a plain fragment.
        // Otherwise it returns the wrapper.
        if (super.getContext() == null && !this.contextWrapperNeeded) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the fragment-scoped wrapper as their context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public final void initializeComponentContext() {
        // The wrapper is built once; later calls keep the first context and flag.
        if (this.componentManager == null) {
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            this.contextWrapperNeeded = ContextFixCheck.isContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field keeps an unlocked read from seeing a partly
        // built manager.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new ComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }
}

package app.send.flow;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseBottomNavigationFragment;
import app.base.BaseViewModel;
import app.di.component.GeneratedComponent;
import app.di.hilt.ComponentManager;
import app.di.hilt.FragmentContextWrapper;
import app.di.viewmodel.HiltViewModelFactories;
import app.orders.Preconditions;
import app.util.android.ContextFixCheck;
import io.lanrerex.android.presentation.ui.send.main.SendFragment;

/**
 * Hilt fragment base; the injection component is built lazily and injection runs at most once per
 * instance.
 */
public abstract class SendFragmentBase<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements GeneratedComponent {
    public FragmentContextWrapper componentManager;
    public boolean componentManagerNeedsContext;
    public volatile ComponentManager generatedComponentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            // Recorded once, together with the wrapper, so getContext can still return a context
            // after detach when enabled.
            this.componentManagerNeedsContext = ContextFixCheck.isContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null once detached unless the context fix is on, matching the plain Fragment
        // behavior.
        if (super.getContext() == null && !this.componentManagerNeedsContext) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; volatile makes a ComponentManager published by one thread fully
        // visible to others.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new ComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentManager;
        // A retained fragment reattached to a different activity would keep a stale wrapper, so
        // that case fails here.
        Preconditions.check(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // Both onAttach overloads can run on one attach; the flag stops a second injection.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SendFragmentInjector) generatedComponent()).injectFragment((SendFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Layout inflation uses a wrapped context so views inflated here can reach the fragment's
        // component.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SendFragmentInjector) generatedComponent()).injectFragment((SendFragment) this);
    }
}

package app.web3.bookmark;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseBottomNavigationFragment;
import app.base.BaseViewModel;

import io.lanrerex.android.presentation.ui.web3.catalog.Web3CatalogFragment;

/**
 * Hilt-style base for the web3 catalog screen.
 */
public abstract class HiltWeb3CatalogFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements kp.b_2 {
    public boolean contextAttached = false;
    
    public final void initComponent() {
        // Wraps the context only on the first call.
        if (componentContext == null) {
            componentContext = new hp.h_2(super.getContext(), this);
            contextAttached = ep.a_2.a(super.getContext());
        }
    }
    
    @Override
    public final Context getContext() {
        // Returns null while unattached rather than a wrapper over nothing.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        initComponent();
        return componentContext;
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gp.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final Object l() {
        // Lazily creates one manager; volatile makes the first unlocked read correct.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new hp.f_2(this);
                }
            }
        }
        return componentManager.l();
    }
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Guards against a retained fragment reattaching to a different activity.
        h0.v_2.d(componentContext == null || hp.f_2.b(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponent();
        // Inject dependencies only on the first attach
        if (!componentInjected) {
            componentInjected = true;
            ((Web3CatalogInjector) l()).injectWeb3CatalogFragment((Web3CatalogFragment) this);
        }
    }
    
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponent();
        if (!componentInjected) {
            componentInjected = true;
            ((Web3CatalogInjector) l()).injectWeb3CatalogFragment((Web3CatalogFragment) this);
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get the wrapped context.
        return inflater.cloneInContext(new hp.h_2(inflater, this));
    }
    
    public volatile hp.f_2 componentManager;
    
    public final Object componentLock = new Object();
    
    public boolean componentInjected = false;
    
    public hp.h_2 componentContext;
}

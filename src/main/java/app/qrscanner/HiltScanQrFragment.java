package app.qrscanner;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBottomNavigationFragment;
import app.base.BaseViewModel;
import app.databinding.ViewBinding;
import app.di.components.GeneratedComponent;
import app.di.hilt.ComponentManager;
import app.di.hilt.FragmentContextWrapper;
import app.di.viewmodels.HiltViewModelFactories;
import app.orders.Preconditions;
import app.util.android.ContextFixCheck;
import io.lanrerex.android.presentation.ui.qrScanner.ScanQrCodeFragment;

public abstract class HiltScanQrFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements GeneratedComponent {
    public FragmentContextWrapper componentContext;
    public boolean componentContextInjected;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Builds the wrapper only once, and later calls keep it. The context-fix result is read at
     * that same moment.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new FragmentContextWrapper(context, this);
            this.componentContextInjected = ContextFixCheck.isContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, this returns null unless the context fix is on. In that case the wrapper
        // built earlier is still returned.
        if (super.getContext() == null && !this.componentContextInjected) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field makes the unlocked first read see a fully
        // built manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // A null wrapper means this is the first attach and passes. Otherwise the new activity
        // must match the one the wrapper was built for.
        Preconditions.checkArgument(fragmentContextWrapper == null || ComponentManager.getActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // The flag makes injection run once, whichever onAttach overload comes first.
        if (!this.injected) {
            this.injected = true;
            ((ScanQrFragmentInjector) generatedComponent()).injectScanQrFragment((ScanQrCodeFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries a fragment-bound wrapper, so inflated views get that context instead
        // of the plain host context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ScanQrFragmentInjector) generatedComponent()).injectScanQrFragment((ScanQrCodeFragment) this);
        }
    }
}

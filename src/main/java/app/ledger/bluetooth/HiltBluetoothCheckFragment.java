package app.ledger.bluetooth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBottomNavigationFragment;
import app.base.BaseViewModel;
import app.databinding.ViewBinding;
import app.di.hilt.ComponentManager;
import app.di.hilt.FragmentContextWrapper;
import app.di.hilt.internal.GeneratedComponent;
import app.di.viewmodel.HiltViewModelFactories;
import app.orders.Preconditions;
import app.util.android.ContextFixCheck;

import io.lanrerex.android.presentation.ui.ledger.BluetoothCheckFragment;

/**
 * Must only be extended by BluetoothCheckFragment, because both onAttach overloads cast this to
 * it.
 */
public abstract class HiltBluetoothCheckFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements GeneratedComponent {
    public FragmentContextWrapper contextWrapper;
    public boolean contextFixEnabled;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean componentInjected = false;

    /**
     * Builds the wrapper only once. Later attaches keep the first context, which the Activity
     * overload's check relies on.
     */
    public final void initComponentManager() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            this.contextFixEnabled = ContextFixCheck.isContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When contextFixEnabled is set, the wrapper is still returned after detach. Otherwise a
        // detached fragment gets null.
        if (super.getContext() != null || this.contextFixEnabled) {
            initComponentManager();
            return this.contextWrapper;
        }
        return null;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. Because componentManager is volatile, the unlocked read never
        // sees a half-built manager.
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
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the fragment-scoped wrapper as their context.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // The flag limits injection to one call even when both onAttach overloads run.
        if (!this.componentInjected) {
            this.componentInjected = true;
            ((BluetoothCheckFragmentInjector) generatedComponent()).injectBluetoothCheckFragment((BluetoothCheckFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper is read before initComponentManager can create it. A second attach to a
        // different activity fails checkState.
        Preconditions.checkState(contextWrapper == null || ComponentManager.createContextWrapper(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.componentInjected) {
            this.componentInjected = true;
            ((BluetoothCheckFragmentInjector) generatedComponent()).injectBluetoothCheckFragment((BluetoothCheckFragment) this);
        }
    }
}

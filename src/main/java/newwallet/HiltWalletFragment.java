/*
 * Hilt injection base for a bottom-navigation fragment. On attach it wraps the host context,
 * lazily builds one FragmentComponentManager and, once per instance, casts the component to
 * WalletFragmentInjector to inject the fragment as a SuccessCreatedWalletFragment. getContext
 * returns the wrapped context, and the layout inflater and default view model factory are also
 * routed through Hilt.
 */
package newwallet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBottomNavigationFragment;
import app.base.BaseViewModel;
import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import io.lanrerex.android.presentation.ui.newWallet.SuccessCreatedWalletFragment;

public abstract class HiltWalletFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements GeneratedComponentManager {
    public ContextWrapper componentManager;
    public boolean disableGetContext;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentCache;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Once the base context is gone, null is returned unless the fix flag was found disabled,
        // in which case the wrapper from the first attach is still returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        this.initComponentManager();
        return componentManager;
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            // Built only once, from the first base context; later attaches reuse this wrapper.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes a published manager visible to other
        // threads, and the lock lets only one be created.
        if (componentCache == null) {
            synchronized (componentLock) {
                if (componentCache == null) {
                    componentCache = new FragmentComponentManager(this);
                }
            }
        }

        return componentCache.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentManager;
        // Because the wrapper is never rebuilt, a second attach to a different activity fails here
        // with IllegalStateException.
        Preconditions.checkState(wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentManager();
        // Both onAttach overloads inject, and the flag keeps it to one run whichever is called
        // first.
        if (!injected) {
            injected = true;
            WalletFragmentInjector injector = (WalletFragmentInjector) generatedComponent();
            injector.injectFragment((SuccessCreatedWalletFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a context wrapped for this fragment's component.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            WalletFragmentInjector injector = (WalletFragmentInjector) generatedComponent();
            injector.injectFragment((SuccessCreatedWalletFragment) this);
        }
    }
}

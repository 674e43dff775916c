/*
 * Adds Hilt injection to WcConnectionsListFragment. Either onAttach overload builds a context
 * wrapper once and stores it in componentManager. It then injects the fragment's members a single
 * time through the WcConnectionsListInjector cast of the lazily created FragmentComponentManager.
 * getContext and the cloned LayoutInflater hand out wrapped contexts, and the default ViewModel
 * factory is routed through Hilt's fragment factory helper. injectIfNeeded runs before the
 * injection step in both overloads.
 */
package app.walletconnect.list;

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


import io.lanrerex.android.presentation.ui.walletConnect.connections_list.WcConnectionsListFragment;

/**
 * Hilt injection base of {@link WcConnectionsListFragment}.
 */
public abstract class BaseWcConnectionsListFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM>  implements GeneratedComponentManager {
    // injection start
    public volatile FragmentComponentManager componentManagerGenerated;
    /**
     * Guards the lazy creation of componentManagerGenerated in generatedComponent.
     */
    public final Object componentLock = new Object();
    public ContextWrapper componentManager;
    /**
     * Holds the result of the FragmentGetContextFix check; when true, getContext returns the
     * wrapper even after the host context becomes null.
     */
    public boolean componentInjected;
    public boolean injected = false;

    public final void injectIfNeeded() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            componentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !componentInjected) {
            return null;
        } else {
            injectIfNeeded();
            return componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's fragment factory helper, which returns the
        // factory this fragment's view models are created with.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // manager, and the second check under the lock stops two threads from each creating one.
        if (componentManagerGenerated == null) {
            Object lock = componentLock;
            synchronized (lock) {
                if (componentManagerGenerated == null) {
                    componentManagerGenerated = new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerGenerated.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context contextWrapper = componentManager;
        // Fails with IllegalStateException if the fragment was attached before and its wrapper
        // resolves to a different activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!injected) {
            // Set before inject, so a later attach through either overload does not inject a
            // second time.
            injected = true;
            ((WcConnectionsListInjector) generatedComponent()).inject((WcConnectionsListFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapper, so views this fragment inflates get the wrapped
        // context too.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            ((WcConnectionsListInjector) generatedComponent()).inject((WcConnectionsListFragment) this);
        }
    }
    // injection end
}

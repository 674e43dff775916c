/*
 * Adds Hilt injection to a bottom-navigation fragment: on attach it wraps the host context, lazily
 * builds a FragmentComponentManager and injects the instance, cast to WcStatusFragment, through
 * FragmentInjector, with the injected flag limiting this to once. getContext, onGetLayoutInflater
 * and the default ViewModel factory hand out Hilt-aware wrappers, so views and view models created
 * afterwards can reach the fragment component. Any subclass must be a WcStatusFragment or the cast
 * in onAttach throws.
 */
package app.walletconnect.status;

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


import io.lanrerex.android.presentation.ui.walletConnect.status.WcStatusFragment;

public abstract class HiltFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements GeneratedComponentManager {

    public ContextWrapper componentManager;

    /**
     * True when Hilt's context fix is disabled; getContext then keeps returning the wrapper after
     * the host context becomes null.
     */
    public boolean contextFromSuper;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureComponentManager() {
        if (componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFromSuper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, a null host context means the fragment is detached, so null is
        // returned rather than the old wrapper.
        if (super.getContext() == null && !contextFromSuper) {
            return null;
        } else {
            ensureComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads from each creating a manager.
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentManager;
        // Reattaching is allowed only to the activity the wrapper was made for, since the wrapper
        // keeps that context.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Both onAttach overloads can run for one attachment, and the flag keeps injection to the
        // first.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectWcStatusFragment(((WcStatusFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a wrapped context so they can reach this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectWcStatusFragment(((WcStatusFragment) this));
        }
    }
}

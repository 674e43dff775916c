/*
 * Adds Hilt injection to the swap fragment. It builds a FragmentComponentManager only when first
 * needed, and wraps the host context so that getContext and inflated views see the Hilt context.
 * Both onAttach overloads create the wrapper first and then inject the fragment once through
 * SwapFragmentInjector.injectFragment. A subclass must be a SwapFragment and the component must
 * implement SwapFragmentInjector, or the casts in onAttach throw ClassCastException.
 */
package app.swap2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBottomNavigationFragment;
import app.base.BaseViewModel;

import io.lanrerex.android.feature.swap.impl.SwapFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.viewbinding.ViewBinding;

public abstract class InjectableSwapFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean contextInjected;

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking. The volatile componentManager field lets the unlocked
        // read see a fully built manager. The lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    
    public final void initContextWrapper() {
        // The body runs only once, so the wrapper and the flag are both fixed from the first
        // context seen.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while the fragment has no base context and the flag is false. In every
        // other case it returns the wrapper and creates it on first use.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Throws IllegalStateException if an earlier attach built the wrapper for a different
        // activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The flag limits injection to one run, even if both onAttach overloads run for one
        // attach.
        if (!injectionDone) {
            injectionDone = true;
            ((SwapFragmentInjector) generatedComponent()).injectFragment((SwapFragment) this);
        }
    }

    public boolean injectionDone = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();

        if (!injectionDone) {
            injectionDone = true;
            ((SwapFragmentInjector) generatedComponent()).injectFragment((SwapFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapped context makes the views this fragment inflates
        // resolve the Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

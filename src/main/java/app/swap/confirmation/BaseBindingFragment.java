/*
 * Fragment base that connects the swap confirmation screen to Hilt injection. On attach it wraps
 * the host context in a Hilt context wrapper, lazily builds the fragment component, and injects
 * the fragment once through SwapConfirmationInjector. getContext and onGetLayoutInflater hand out
 * that wrapper so inflated views see the same component, and Hilt wraps the default ViewModel
 * factory. The concrete instance must be a SwapConfirmationFragment, because injection casts this
 * to it.
 */
package app.swap.confirmation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBottomNavigationFragment;
import app.base.BaseViewModel;

import io.lanrerex.android.feature.swap.impl.confirmation.SwapConfirmationFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.viewbinding.ViewBinding;

public abstract class BaseBindingFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements GeneratedComponentManager {
    /**
     * Built on the first generatedComponent call and reused after that.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * Hilt wrapper around the host context, set once by initComponentManager and never cleared, so
     * a later attach reuses it.
     */
    public ContextWrapper componentManager;
    /**
     * When true, getContext keeps returning the wrapper even after the fragment's own context is
     * gone.
     */
    public boolean disableGetContextFix;
    /**
     * Guards injection so it runs once, even when both onAttach overloads fire for the same
     * attach.
     */
    public boolean injected = false;

    public final void initComponentManager() {
        if (componentManager == null) {
            Context baseContext = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(baseContext, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, a detached fragment reports no context instead of a stale wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    // Lazily creates the component holder with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = componentManager;
        // Throws IllegalStateException if an existing wrapper belongs to a different activity, as
        // when a retained fragment reattaches to a new host.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            ((SwapConfirmationInjector) generatedComponent()).injectSwapConfirmation((SwapConfirmationFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper makes views inflated here resolve the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach(Context) can itself call onAttach(Activity), so injection may already
        // have run; the flag check prevents a second injection.
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            ((SwapConfirmationInjector) generatedComponent()).injectSwapConfirmation((SwapConfirmationFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves annotated view models and falls back to the superclass factory for
        // all others.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

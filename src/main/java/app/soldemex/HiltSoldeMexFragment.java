/*
 * Bottom-navigation fragment base that wires Hilt into SoldeMexFragment. When first attached it
 * creates a context wrapper bound to this fragment and injects the subclass through a component
 * manager built lazily under a lock. getContext returns that wrapper, the layout inflater is
 * cloned with it, and the default view-model factory is wrapped so Hilt can provide view models.
 * The injected flag, shared by both attach overloads, keeps injection to one run per instance.
 */
package app.soldemex;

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

import io.lanrerex.android.presentation.ui.brileria.token.fiat_picker.SoldeMexFragment;

/**
 * Hilt base for SoldeMexFragment; it injects once on first attach and hands out a context
 * wrapper in place of the host context.
 */
public abstract class HiltSoldeMexFragment<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseBottomNavigationFragment<VB, VM> implements GeneratedComponentManager {

    /**
     * Made once from the first attached context; later attaches must belong to the same activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the lazily created manager is visible, fully built, to any thread calling
     * generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set ahead of the inject call so a repeat attach through either overload does nothing more.
     */
    public boolean injected = false;
    /**
     * Read alongside the wrapper from the first context; when true, getContext still returns the
     * wrapper after detach.
     */
    public boolean disableGetContextFix;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment reattached to a new activity fails here, because its wrapper and
        // injected objects point at the old host.
        Preconditions.checkState(contextWrapper == null ||
                FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments" +
                        " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((SoldeMexFragmentInjector) generatedComponent()).injectSoldeMexFragment(
                    (SoldeMexFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((SoldeMexFragmentInjector) generatedComponent()).injectSoldeMexFragment(
                    (SoldeMexFragment) this);
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a host and with the fix active, behaves like a plain fragment and returns null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Set the layout inflater to create view with Hilt's dependencies injected.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test avoids locking on every call, the inner one stops
        // two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}

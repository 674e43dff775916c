/*
 * Wires the buy-disclaimer dialog into Hilt. On attach it wraps the host context in a
 * ContextWrapper and injects the BuyDisclaimerFragment subclass exactly once, through the
 * component cast to BuyDisclaimerInjector. That component comes from a FragmentComponentManager
 * built lazily under a lock. getContext, onGetLayoutInflater and the view-model factory all hand
 * out this fragment's component, so views and view models resolve dependencies the same way.
 * Before the first attach getContext returns null, because the wrapper does not yet exist and the
 * flag is still false.
 */
package app.brileria.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModel;
import app.base.BaseViewModelDialogFragment;
import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import io.lanrerex.android.presentation.ui.brileria.BuyDisclaimerFragment;

public abstract class BaseBuyDisclaimerFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelDialogFragment<VB, VM> implements GeneratedComponentManager {

    /**
     * Lock for the one-time creation of generatedComponentManager in generatedComponent.
     */
    public final Object componentLock = new Object();

    /**
     * Wrapper around the attached context, built once by ensureComponentManager and never cleared
     * here, so later getContext calls keep returning the same object.
     */
    public ContextWrapper componentManager;
    /**
     * Set when the wrapper is made, from FragmentGetContextFix; while true, getContext returns the
     * wrapper even if super.getContext() is null, for example after detach.
     */
    public boolean componentContextAvailable;

    public volatile FragmentComponentManager generatedComponentManager;
    public boolean injected = false;

    /**
     * Creates the context wrapper the first time it is needed.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Both onAttach overloads call this only after super.onAttach, so super.getContext()
            // is the host context that gets wrapped.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only when there is no host and the flag is false; otherwise it creates the wrapper
        // if needed and returns it.
        if (super.getContext() == null && !componentContextAvailable) {
            return null;
        } else {
            ensureComponentManager();
            return componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models with injected dependencies are built through
        // this fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each building one.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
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
        // Make sure fragment has the same lifecycle as the knownActivity.
        Preconditions.checkState(componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // The check above throws IllegalStateException if an existing wrapper belongs to a
        // different activity; on the first attach the wrapper is still null, so this call creates
        // it.
        ensureComponentManager();
        // One attach can run both overloads, because the framework's onAttach(Context) calls
        // onAttach(Activity) when the host is an activity; the flag makes injection happen once.
        // The cast needs the runtime class to be BuyDisclaimerFragment.
        if (!injected) {
            injected = true;
            ((BuyDisclaimerInjector) generatedComponent()).injectBuyDisclaimer((BuyDisclaimerFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapped context, so views inflated for this fragment see its
        // component rather than the activity's.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Skipped when onAttach(Activity) has already injected during super.onAttach above.
        if (!injected) {
            injected = true;
            ((BuyDisclaimerInjector) generatedComponent()).injectBuyDisclaimer((BuyDisclaimerFragment) this);
        }
    }
}

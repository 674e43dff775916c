/*
 * Connects the provider-picker bottom sheet to Hilt. Each attach creates a ContextWrapper over the
 * host context if none exists, then obtains the fragment component from a lazily built,
 * lock-guarded FragmentComponentManager. It injects the ProviderPickerFragment subclass once
 * through ProviderPickerInjector. The overridden getContext, layout inflater and view-model
 * factory expose that same component, so they only work after an attach has created the wrapper.
 */
package app.brileria.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBottomSheetDialogFragment;
import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import io.lanrerex.android.presentation.ui.brileria.ProviderPickerFragment;

public abstract class BaseProviderPickerFragment<VB extends ViewBinding> extends BaseBottomSheetDialogFragment<VB> implements GeneratedComponentManager {

    /**
     * Monitor that serialises the first construction of generatedComponentManager.
     */
    public final Object componentLock = new Object();

    /**
     * Holds the wrapped host context; set on first need and kept for the fragment's lifetime here.
     */
    public ContextWrapper componentManager;
    /**
     * Taken from FragmentGetContextFix when the wrapper is built; when true, getContext returns
     * the wrapper even after the host context is gone.
     */
    public boolean componentContextAvailable;

    public volatile FragmentComponentManager generatedComponentManager;
    public boolean injected = false;

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Reached after super.onAttach in both overloads, so the context being wrapped is the
            // one just attached.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before any attach the flag is false and the host context is null, so callers get null
        // rather than a wrapper around nothing.
        if (super.getContext() == null && !componentContextAvailable) {
            return null;
        } else {
            ensureComponentManager();
            return componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory to Hilt's fragment factory so injected view models are built
        // through this fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field makes the unlocked first check see a fully built manager; the locked
        // second check keeps creation to one instance.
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
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // After the reattach check passes, this is a no-op unless this is the first attach.
        ensureComponentManager();
        // onAttach(Context) reaches this overload through super.onAttach when the host is an
        // activity, so the flag keeps injection to one call per instance.
        if (!injected) {
            injected = true;
            ((ProviderPickerInjector) generatedComponent())
                    .injectProviderPicker((ProviderPickerFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a context wrapper built around the inflater, so inflated views resolve
        // through this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // False here only if onAttach(Activity) did not run during super.onAttach, for example
        // when the host is not an activity.
        if (!injected) {
            injected = true;
            ((ProviderPickerInjector) generatedComponent()).injectProviderPicker((ProviderPickerFragment) this);
        }
    }
}

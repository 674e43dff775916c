/*
 * Builds a Hilt fragment component lazily, injects the concrete DeleteAddressWarningFragment once
 * on attach, and routes getContext, layout inflation and the default view-model factory through a
 * context wrapper tied to this fragment. The wrapper is only made once a base context exists, so
 * attach must come before use.
 */
package app.addressbook.delete;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;




import app.base.BaseViewModel;

import app.base.BaseViewModelDialogFragment;




import io.lanrerex.android.addressbook.delete.DeleteAddressWarningFragment;

public abstract class BaseDeleteAddressWarningFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelDialogFragment<VB, VM> implements GeneratedComponentManager {
    public boolean disableGetContext;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager; the
     * lock makes creation happen once.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean injected = false;
    public ContextWrapper componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    /**
     * Only the first call, made while no wrapper exists, does any work, so the wrapper and the
     * flag reflect the context present at that moment.
     */
    public final void initComponentContext() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching is allowed only to the activity behind the existing wrapper; a different
        // host fails checkState.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // The base onAttach(Context) may call this overload, so the flag makes whichever runs
        // first inject and the other skip; the cast needs this to be a
        // DeleteAddressWarningFragment.
        if (!injected) {
            injected = true;
            ((DeleteAddressWarningInjector) generatedComponent()).inject((DeleteAddressWarningFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated from this inflater get a context wrapped for this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((DeleteAddressWarningInjector) generatedComponent()).inject((DeleteAddressWarningFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Detached with the fix enabled yields null; with it disabled the previously built wrapper
        // is returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Wires dependency injection into the NFT markets dialog. The first onAttach call builds a
 * fragment component through a lazily created FragmentComponentManager and injects the dialog,
 * cast to NftMarketsDialog, through NftMarketsDialogInjector. getContext and onGetLayoutInflater
 * hand out context wrappers bound to this fragment, so lookups and inflated views reach that same
 * component. The default ViewModel factory is wrapped so that injected view models can be created.
 * The wrapper needs a host context, which is why both onAttach overloads call initComponentManager
 * before injecting.
 */
package app.nft;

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


import io.lanrerex.android.feature.nft.impl.presentation.markets.NftMarketsDialog;

public abstract class NftMarketsDialogHiltBase<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelDialogFragment<VB,VM> implements GeneratedComponentManager {
    public ContextWrapper componentManager;
    public boolean contextCheckRequired;
    /**
     * Declared volatile so the double-checked locking in generatedComponent never lets another
     * thread see a half-built holder.
     */
    public volatile FragmentComponentManager generatedComponentHolder;

    public final void initComponentManager() {
        if (componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When the flag reports the getContext fix as disabled, getContext keeps returning the
            // wrapper instead of null after the host context is gone.
            this.contextCheckRequired = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Once the fragment has lost its host context and the fix is active, this returns null
        // rather than a wrapper for a context that no longer applies.
        if (super.getContext() == null && !contextCheckRequired) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Creates the component holder once, guarded by double-checked locking.
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentHolder.generatedComponent();
    }

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper and component belong to the first activity, so attaching this instance to a
        // different activity fails here instead of injecting stale dependencies.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained."
        );
        initComponentManager();
        // Both onAttach overloads can run for one attach, and the injected flag limits injection
        // to one call per instance.
        if (!injected) {
            injected = true;
            ((NftMarketsDialogInjector) generatedComponent()).inject((NftMarketsDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a fragment-bound wrapper lets views inflated for this dialog
        // reach the fragment's component and not only the activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            ((NftMarketsDialogInjector) generatedComponent()).inject((NftMarketsDialog) this);
        }
    }
}

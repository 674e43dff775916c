/*
 * Gives the sign-data QR code bottom sheet its injection setup. The first onAttach builds a
 * fragment component through a lazily created FragmentComponentManager and injects the sheet, cast
 * to SignDataQrCodeBottomSheet, through SignDataQrCodeBottomSheetInjector. The context returned by
 * getContext and the inflater returned by onGetLayoutInflater are both wrapped around this
 * fragment, so views and lookups resolve against the same component. The default ViewModel factory
 * is wrapped so that injected view models can be built. initComponentManager depends on a host
 * context, so each onAttach overload calls it before injecting.
 */
package app.ralvavik.qr;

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


import io.lanrerex.android.feature.ralvavik.impl.sign.SignDataQrCodeBottomSheet;

public abstract class SignDataQrCodeBottomSheetHiltBase<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelDialogFragment<VB, VM> implements GeneratedComponentManager {
    public ContextWrapper componentManager;
    public boolean contextCheckRequired;
    /**
     * volatile pairs with the locked null check in generatedComponent, so a holder created on one
     * thread is fully visible on every other thread.
     */
    public volatile FragmentComponentManager generatedComponentHolder;

    public final void initComponentManager() {
        if (componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether the getContext fix flag is disabled, which decides whether
            // getContext may return null once the fragment is detached.
            this.contextCheckRequired = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment with the fix active yields null here. In every other case the
        // wrapper is built on demand and reused.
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
        // Attaching again under another activity breaks this check, because the cached wrapper
        // still points at the activity it was first built from.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initComponentManager();
        // The flag makes injection happen once per instance even when both attach callbacks fire.
        if (!injected) {
            injected = true;
            ((SignDataQrCodeBottomSheetInjector) generatedComponent())
                    .inject((SignDataQrCodeBottomSheet) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper bound to this fragment, so views it inflates can
        // reach the fragment-level component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            ((SignDataQrCodeBottomSheetInjector) generatedComponent())
                    .inject((SignDataQrCodeBottomSheet) this);
        }
    }
}

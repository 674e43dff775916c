/*
 * Base for the DalraNoDialog2 bottom sheet that connects it to Hilt's fragment component. On
 * attach it builds a ContextWrapper around the host context. Then, only once, it casts the lazily
 * created component to DalraNoInjector and injects this fragment. getContext and
 * onGetLayoutInflater hand out component-aware contexts, and ViewModels come from Hilt's fragment
 * factory. onAttach downcasts this to DalraNoDialog2, so any other subclass fails there with
 * ClassCastException.
 */
package app.dalraNo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.receive.qr.BaseBindingBottomSheet;
import app.base.BaseViewModel;
import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


import io.lanrerex.android.presentation.ui.submitted.DalraNoDialog2;

public abstract class HiltDalraNoFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBindingBottomSheet<VB, VM>
    implements GeneratedComponentManager {
    /**
     * Built once from the base context on first attach, and later attaches are checked against its
     * Activity.
     */
    public ContextWrapper componentManager;
    /**
     * Set together with the wrapper; when true, getContext keeps returning the wrapper even after
     * the base context has become null.
     */
    public boolean contextReady;
    /**
     * Set before injecting so the two onAttach overloads together inject at most once.
     */
    public boolean injected = false;
    public final Object lock = new Object();
    /**
     * Volatile together with the lock gives double-checked lazy creation, so every thread sees one
     * fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    /**
     * Does nothing once the wrapper exists, so its first run has to come after super.onAttach has
     * set a base context.
     */
    public final void initContextWrapper() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (lock) {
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
        // Rejects reattaching to a different Activity, because the existing wrapper still wraps
        // the first one.
        Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
            "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            DalraNoInjector injector = (DalraNoInjector)generatedComponent();
            injector.inject((DalraNoDialog2) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment receive a context that carries its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            DalraNoInjector injector = (DalraNoInjector)generatedComponent();
            injector.inject((DalraNoDialog2) this);
        }
    }

}

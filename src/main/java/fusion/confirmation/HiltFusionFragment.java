/*
 * Provides Hilt plumbing for the fusion confirmation fragment. It wraps the host context so that
 * getContext and layout inflation see the fragment's component, builds the fragment component
 * lazily, and injects the fragment once on first attach. Either onAttach overload creates the
 * context wrapper and then, guarded by the injected flag, casts the generated component to
 * FusionConfirmationInjector and injects this fragment. The fragment must really be a
 * FusionConfirmationFragment, or that cast fails. View models come from Hilt's default factory
 * wrapped around the base factory.
 */
package fusion.confirmation;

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

import io.lanrerex.android.feature.swap.impl.confirmation.fusion.FusionConfirmationFragment;

public abstract class HiltFusionFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements GeneratedComponentManager {
    /**
     * The field is volatile so that a thread seeing a non-null manager in the unlocked check of
     * generatedComponent also sees it fully built.
     */
    public volatile FragmentComponentManager componentGenerator;
    public final Object componentLock = new Object();
    public boolean injected;

    public HiltFusionFragment() {
        injected = false;
    }

    public ContextWrapper componentManager;
    public boolean hasContextWrapper;

    public final void ensureComponentManager() {
        // The wrapper is built once per fragment instance; hasContextWrapper records whether the
        // getContext fix is disabled, which lets getContext keep returning the wrapper after
        // detachment.
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            hasContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach when the fix is enabled, this returns null instead of
        // building a wrapper around a null context.
        if (super.getContext() == null && !hasContextWrapper) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking.
        if (componentGenerator == null) {
            synchronized (componentLock) {
                if (componentGenerator == null) {
                    componentGenerator = new FragmentComponentManager(this);
                }
            }
        }
        return componentGenerator.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // A second attach to a different activity is rejected, because the cached wrapper would
        // still point at the old one.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        ensureComponentManager();
        // The flag limits injection to a single time even when both onAttach overloads run for the
        // same attach.
        if (!injected) {
            injected = true;
            ((FusionConfirmationInjector) generatedComponent()).inject((FusionConfirmationFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a wrapped context, so the views it creates see the
        // fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((FusionConfirmationInjector) generatedComponent()).inject((FusionConfirmationFragment) this);
        }
    }
}

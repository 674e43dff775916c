/*
 * Base for a Hilt-injected dialog fragment. It wraps the host context in a component context
 * wrapper and lazily creates a FragmentComponentManager. It injects the fragment as a
 * TokenInfoDialog once on attach, and routes ViewModel creation through Hilt's fragment factory.
 * Both onAttach overloads call ensureComponentManager and then share the injected flag, so
 * injection happens at most once. getContext and onGetLayoutInflater both hand out wrappers around
 * this fragment.
 */
package app.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModel;
import app.base.BaseViewModelDialogFragment;

import io.lanrerex.android.feature.token_details.impl.presentation.info.TokenInfoDialog;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.viewbinding.ViewBinding;

public abstract class BaseHiltFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelDialogFragment<VB, VM> implements GeneratedComponentManager {

    /**
     * Built once per instance from the base context and then reused. getContext returns it, and
     * the retention check in onAttach(Activity) compares against it.
     */
    public ContextWrapper componentManager;
    /**
     * Captured in the same step as the wrapper. When true, getContext keeps returning the wrapper
     * even after the base context is gone.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Does nothing once the wrapper exists, so the flag is read only on the first build.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, this returns null instead of a stale wrapper.
        // With the flag true, it falls through and returns the existing wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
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
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Both onAttach overloads reach this call to inject through the component.
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentManager;
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to another
        // activity. For example, an instance kept across a new activity and attached again fails
        // here before injection.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // The flag is set before injecting, so whichever onAttach overload runs second skips
        // injection.
        if (!injected) {
            injected = true;
            ((TokenInfoDialogInjector) generatedComponent()).injectTokenInfoDialog((TokenInfoDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a component wrapper so that views inflated by this fragment get
        // a context tied to it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        // This overload runs no retention check; it only ensures the wrapper and injects once.
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((TokenInfoDialogInjector) generatedComponent()).injectTokenInfoDialog((TokenInfoDialog) this);
        }
    }
}

/*
 * Connects the approve-confirm fragment to Hilt. On attach the host context is wrapped, the
 * fragment component is built lazily, and the fragment is injected once. getContext and the layout
 * inflater both return the wrapped context, and the default view model factory goes through Hilt's
 * fragment factory. Both onAttach overloads share the injected flag, so whichever runs first
 * performs the injection.
 */
package app.confirmations;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBottomNavigationFragment;
import app.base.BaseViewModel;

import io.lanrerex.android.presentation.ui.confirmations.ApproveConfirmFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.viewbinding.ViewBinding;

/**
 * Hilt base class of {@link ApproveConfirmFragment}: wraps the fragment's context and injects
 * the fragment on its first attach.
 */
public abstract class HiltApproveConfirmFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements GeneratedComponentManager {
    /**
     * Wrapped context, null until the first initializeComponent call; a non-null value also marks
     * that setup has already run.
     */
    public ContextWrapper componentManager;
    /**
     * Read once during setup; when true, getContext returns the wrapper even while the fragment
     * has no base context.
     */
    public boolean disableContext;
    /**
     * Volatile so the double-checked creation in generatedComponent exposes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initializeComponent() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, so null is returned instead of building a
        // wrapper around nothing.
        if (super.getContext() == null && !disableContext) {
            return null;
        }
        initializeComponent();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // A repeated attach must target the same activity the wrapper was built for; otherwise
        // checkState throws IllegalStateException with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper)
                        == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponent();
        if (!injected) {
            injected = true;
            ((ApproveConfirmInjector) generatedComponent()).inject((ApproveConfirmFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapped context gives views inflated here the same context
        // that getContext returns.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponent();
        if (!injected) {
            injected = true;
            ((ApproveConfirmInjector) generatedComponent()).inject((ApproveConfirmFragment) this);
        }
    }
}

/*
 * Hilt injection base for a bottom-sheet dialog fragment. When attached it wraps the host context
 * once and creates a FragmentComponentManager on first demand. It then injects itself a single
 * time as a TokenDetailsApproveDeleteDialog through the component cast to DialogInjector.
 * getContext returns the wrapped context, and the layout inflater and default view model factory
 * also go through Hilt.
 */
package token.details.approve;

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
import io.lanrerex.android.feature.token_details.impl.presentation.TokenDetailsApproveDeleteDialog;

public abstract class HiltTokenDetailsFragment<VB extends ViewBinding> extends BaseBottomSheetDialogFragment<VB> implements GeneratedComponentManager {
    public ContextWrapper componentManager;
    public boolean disableGetContext;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager generatedComponentField;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // disableGetContext starts false, so a missing base context yields null until
        // initComponentManager has read the flag as disabled; after that the cached wrapper is
        // returned even after detach.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        this.initComponentManager();
        return componentManager;
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            // Runs once per instance; the wrapper and the flag both come from the first base
            // context seen.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Checked again inside the lock so two threads that both saw null still create only one
        // manager; volatile publishes it.
        if (generatedComponentField == null) {
            synchronized (componentLock) {
                if (generatedComponentField == null) {
                    generatedComponentField = new FragmentComponentManager(this);
                }
            }
        }

        return generatedComponentField.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentManager;
        // A fragment reattached to another activity would keep a wrapper for the old one, so the
        // check throws IllegalStateException instead.
        Preconditions.checkState(wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentManager();
        // onAttach(Context) and onAttach(Activity) each try to inject; the flag stops the second
        // attempt.
        if (!injected) {
            injected = true;
            DialogInjector injector = ((DialogInjector) generatedComponent());
            // Subclasses must be TokenDetailsApproveDeleteDialog, or this cast throws
            // ClassCastException.
            injector.injectDialog((TokenDetailsApproveDeleteDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a context wrapped for this fragment's component.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            DialogInjector injector = ((DialogInjector) generatedComponent());
            injector.injectDialog((TokenDetailsApproveDeleteDialog) this);
        }
    }
}

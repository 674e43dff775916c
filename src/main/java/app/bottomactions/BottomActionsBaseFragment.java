/*
 * Base class for a Hilt-injected dialog fragment. It builds one fragment component on demand and
 * wraps the host context so the fragment and the views it inflates resolve through that component.
 * It injects the concrete BottomActionsDialog once, on first attach. Attach sets the order:
 * onAttach first creates the wrapped context, then injection calls generatedComponent, which
 * creates the component manager if it does not exist yet. Both onAttach overloads, getContext and
 * onGetLayoutInflater share the injected flag and componentContext.
 */
package app.bottomactions;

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


import io.lanrerex.android.feature.bottom_actions.impl.BottomActionsDialog;

public abstract class BottomActionsBaseFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelDialogFragment<VB, VM> implements GeneratedComponentManager<Object> {

    /**
     * Guard for injectOnce. It stays true for the life of the instance, so a later attach never
     * injects a second time.
     */
    public boolean injected = false;
    /**
     * Volatile so that the double-checked creation in generatedComponent hands a fully built
     * manager to any thread that reads it.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    public boolean componentContextReady;
    public final Object componentLock = new Object();

    public final void initComponentContext() {
        // Built only once. A later attach keeps the first wrapper, which is why onAttach(Activity)
        // checks that the activity has not changed.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records the Hilt flag read from the base context. getContext uses it to decide
            // whether to return null once the base context is gone.
            componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This Fragment should be hosted by the same activity for its lifetime.
        boolean sameActivity =
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        // Throws when a fragment that was kept is attached to a different activity, because the
        // wrapper built for the old activity would still be in use.
        Preconditions.checkState(
                sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentContext();
        // Both overloads call this, and the androidx onAttach(Context) can itself reach
        // onAttach(Activity), so the flag limits injection to one call.
        injectOnce();
    }

    public void injectOnce() {
        if (!injected) {
            // Set before the call, so a failed injection is not retried. The casts require the
            // subclass to be BottomActionsDialog and the component to implement
            // BottomActionsDialogInjector, otherwise a ClassCastException follows.
            injected = true;
            ((BottomActionsDialogInjector) generatedComponent()).injectBottomActionsDialog((BottomActionsDialog) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper around it and this fragment, so views inflated here
        // see the fragment's component rather than the activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // When detached, returns null unless the recorded flag says to keep serving the wrapper.
        // Otherwise it builds the wrapper on first use.
        if (super.getContext() == null && !componentContextReady) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectOnce();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the inherited factory to Hilt's fragment factory, and returns that as this
        // fragment's default view-model factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Adds Hilt injection plumbing to a view-binding dialog fragment whose concrete type must be
 * EditNonceFragment. On attach it builds a context wrapper tied to this fragment, then injects the
 * fragment once through a lazily created component manager. getContext and onGetLayoutInflater
 * hand out contexts linked to that component, and view model creation goes through Hilt's fragment
 * factory.
 */
package nonce;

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

import io.lanrerex.android.presentation.ui.confirm.nonce.EditNonceFragment;

public abstract class BaseNonceFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelDialogFragment<VB, VM> implements GeneratedComponentManager {
    /**
     * Wrapper around the host context, built once by initComponentManager and returned by
     * getContext; this class never resets it.
     */
    public ContextWrapper componentContext;
    /**
     * Result of Hilt's getContext-fix flag check; when true, getContext keeps returning the
     * wrapper after the host context becomes null.
     */
    public boolean contextInjected;
    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Keeps injection to once per instance, since both onAttach overloads can run during a single
     * attach.
     */
    public boolean injected = false;

    public BaseNonceFragment() {
    }

    public final void initComponentManager() {
        // Only the first call does work; later attaches reuse the existing wrapper and flag.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before any attach the flag is still false, so callers get null instead of a wrapper.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        // A null host context can reach this point only after the wrapper exists, because
        // contextInjected becomes true solely inside initComponentManager.
        initComponentManager();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory as the delegate, so view models that Hilt does not provide
        // are still created the default way.
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked read avoids synchronizing after creation, and the locked re-check stops two
        // threads from building separate managers.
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
        ContextWrapper wrappedActivity = componentContext;
        // Rejects reattaching to a different activity than the one the existing wrapper was built
        // for.
        Preconditions.checkArgument(
            wrappedActivity == null
                || FragmentComponentManager.findActivity(wrappedActivity) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initComponentManager();
        // The cast requires this object to be an EditNonceFragment; any other subclass fails with
        // ClassCastException here.
        if (!injected) {
            injected = true;
            ((EditNonceFragmentInjector) generatedComponent()).inject(((EditNonceFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new context wrapper, so views inflated through it can
        // reach this fragment's component.
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload skips the activity check and goes straight to wrapper setup and one-time
        // injection.
        initComponentManager();
        if (!injected) {
            injected = true;
            ((EditNonceFragmentInjector) generatedComponent()).inject(((EditNonceFragment) this));
        }
    }
}

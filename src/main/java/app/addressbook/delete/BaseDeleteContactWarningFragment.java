/*
 * Lazily creates a Hilt fragment component, injects the concrete DeleteContactWarningFragment into
 * it on first attach, and hands out a fragment-bound context wrapper from getContext and from the
 * cloned layout inflater. The bottom-sheet base supplies the dialog; this layer only adds
 * component access, one-time injection and Hilt's default view-model factory.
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




import app.base.BaseBottomSheetDialogFragment;




import io.lanrerex.android.addressbook.delete.DeleteContactWarningFragment;

public abstract class BaseDeleteContactWarningFragment<VB extends ViewBinding> extends BaseBottomSheetDialogFragment<VB> implements GeneratedComponentManager {

    public boolean disableGetContext;
    /**
     * Double-checked locking on componentLock builds this once; volatile publishes it to threads
     * that skip the lock.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean injected = false;
    public ContextWrapper componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    /**
     * Later calls keep the first wrapper, even if the base context changes, because the null check
     * guards both assignments.
     */
    public final void initComponentContext() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initComponentContext so the check compares against the wrapper from an
        // earlier attach, if any; on first attach it is null and the check passes.
        ContextWrapper fragmentContextWrapper = this.componentManager;
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Both overloads share this flag, so injection happens once even when the base
        // onAttach(Context) also invokes onAttach(Activity); the cast requires this to be a
        // DeleteContactWarningFragment.
        if (!this.injected) {
            this.injected = true;
            ((DeleteContactWarningInjector) generatedComponent()).inject((DeleteContactWarningFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((DeleteContactWarningInjector) generatedComponent()).inject((DeleteContactWarningFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // When no base context exists and the fix is enabled, null is returned instead of building
        // a wrapper around a missing context.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initComponentContext();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

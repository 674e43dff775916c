/*
 * Base for the ENS-proceed bottom sheet that links it to a Hilt dependency component. Either
 * onAttach variant prepares a wrapped context, creates the component manager on demand and injects
 * the fragment once. getContext and onGetLayoutInflater expose wrappers tied to this fragment, so
 * views and lookups go through the component. The default view-model factory is wrapped by Hilt's
 * fragment factory around the inherited one.
 */
package addressbook.create;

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

import io.lanrerex.android.addressbook.create.EnsProceedFragment;

public abstract class HiltEnsProceedFragmentBase<VB extends ViewBinding> extends BaseBottomSheetDialogFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Built on the first attach or context request, then reused for the fragment's lifetime.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Records that the context-fix flag is disabled; when true, getContext still returns the
     * wrapper after the base context is cleared.
     */
    public boolean hasBaseContext;
    /**
     * Marked before the inject call, so repeated attaches skip injection.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is gone and the fix is active; in every other
        // case the existing or new wrapper is returned.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets calls after creation skip the lock, while the second null check
        // under the lock ensures a single manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // The check only bites on reattach: a null wrapper passes, and an existing wrapper must
        // belong to the same activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Injection requires the component to implement EnsProceedFragmentInjector and this object
        // to be an EnsProceedFragment, or the casts fail.
        if (!this.injected) {
            this.injected = true;
            ((EnsProceedFragmentInjector) generatedComponent()).injectFragment((EnsProceedFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inherited inflater around a component wrapper, so inflated views receive the
        // Hilt context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((EnsProceedFragmentInjector) generatedComponent()).injectFragment((EnsProceedFragment) this);
        }
    }
}

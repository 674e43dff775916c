/*
 * Supplies the dependency-injection setup for AvatarPickerFragment as a dialog fragment base: on
 * first attach it builds a Hilt context wrapper and injects the fragment once through
 * AvatarPickerInjector. The component manager is created lazily under a lock and shared by
 * generatedComponent() and both onAttach overloads. The wrapper is made once and returned by
 * getContext(); inflaters get their own wrapper, and view models go through Hilt's fragment
 * factory.
 */
package app.addressbook.inject;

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

import io.lanrerex.android.addressbook.picker.AvatarPickerFragment;

public abstract class AvatarPickerFragmentBase<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelDialogFragment<VB, VM> implements GeneratedComponentManager {
    /**
     * Volatile because it is read outside componentLock; a manager set inside the lock is then
     * seen by every thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;

    public boolean isHiltContext;

    public boolean injected = false;

    /**
     * Runs its body only while contextWrapper is null, so the wrapper and the flag are fixed by
     * the first call.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context yet and the flag unset, null is returned rather than wrapping a
        // missing context.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The repeated null test inside the lock ensures only one FragmentComponentManager is ever
        // created, even under concurrent first calls.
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
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails with IllegalStateException when an existing wrapper points to a different
        // activity, catching a fragment re-attached to a new activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initContextWrapper();
        // Setting the flag first means the Context overload, which may also run for this attach,
        // will not inject again; the cast requires the concrete class to be AvatarPickerFragment.
        if (!injected) {
            injected = true;
            ((AvatarPickerInjector) generatedComponent()).inject((AvatarPickerFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater is cloned around a new wrapper so views it inflates can look up this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Mirrors the Activity overload's guard, so injection happens exactly once whichever
        // overload is called first.
        if (!injected) {
            injected = true;
            ((AvatarPickerInjector) generatedComponent()).inject((AvatarPickerFragment) this);
        }
    }
}

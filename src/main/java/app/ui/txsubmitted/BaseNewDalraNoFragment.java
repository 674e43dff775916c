/*
 * Hilt base for a bottom-navigation fragment that wraps the fragment's context, lazily creates a
 * FragmentComponentManager and injects the concrete NewDalraNoFragment at most once per instance.
 * Each onAttach overload builds the context wrapper first. Then, if injected is still false, it
 * casts the generated component to NewDalraNoFragmentInjector and injects this. getContext and
 * onGetLayoutInflater return Hilt context wrappers, and the default ViewModel factory is routed
 * through Hilt's fragment factory. Any subclass that is not a NewDalraNoFragment fails the cast in
 * onAttach.
 */
package app.ui.txsubmitted;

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

import app.base.BaseBottomNavigationFragment;
import app.base.BaseViewModel;

import io.lanrerex.android.presentation.ui.confirmations.tx_submitted.NewDalraNoFragment;

public abstract class BaseNewDalraNoFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements GeneratedComponentManager {
    /**
     * Taken from the Hilt flag when the wrapper is created. While true, getContext returns the
     * kept wrapper even after the base context becomes null.
     */
    public boolean contextInjected;
    /**
     * Created from the base context on first need and reused afterwards.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that a manager created under the lock in generatedComponent is fully visible to
     * threads that read it without locking.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Keeps a second onAttach from injecting the same instance again.
     */
    public boolean injected = false;

    /**
     * The wrapper and the flag are assigned only while the wrapper is null, so both reflect the
     * context seen at first creation.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null rather than wrapping a missing base context when the flag is off.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking once the manager exists, and the inner check under
        // componentLock keeps concurrent callers from building two managers.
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
        ContextWrapper fragmentContextWrapper = contextWrapper;
        // A wrapper kept from an earlier attach must resolve to the same activity, otherwise the
        // check fails.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((NewDalraNoFragmentInjector) generatedComponent()).inject((NewDalraNoFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a Hilt wrapper, so views inflated through it see this
        // fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Setting the flag before calling inject means any later attach skips injection.
        if (!injected) {
            injected = true;
            ((NewDalraNoFragmentInjector) generatedComponent()).inject((NewDalraNoFragment) this);
        }
    }
}

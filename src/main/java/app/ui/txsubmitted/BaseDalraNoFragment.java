/*
 * Hilt base for a dialog fragment: it wraps the fragment's context, lazily builds a
 * FragmentComponentManager and injects the concrete DalraNoFragment at most once per instance.
 * Each onAttach overload first ensures the context wrapper. Then, guarded by injected, it casts
 * the generated component to DalraNoFragmentInjector and injects this. getContext and
 * onGetLayoutInflater both hand out Hilt context wrappers, and the default ViewModel factory is
 * passed through Hilt's fragment factory. The concrete subclass must be DalraNoFragment, or the
 * cast in onAttach fails.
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

import app.base.BaseViewModel;
import app.base.BaseViewModelDialogFragment;

import io.lanrerex.android.presentation.ui.confirmations.tx_submitted.DalraNoFragment;

public abstract class BaseDalraNoFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelDialogFragment<VB, VM> implements GeneratedComponentManager {
    /**
     * Set from the Hilt flag at the moment the wrapper is built. Once true, getContext keeps
     * returning the stored wrapper even when the base context is null.
     */
    public boolean contextInjected;
    /**
     * Built once from the base context and kept; later calls reuse it.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Limits injection to a single pass, even though onAttach can run more than once.
     */
    public boolean injected = false;

    /**
     * Both fields are set together only while the wrapper is null, so the flag reflects the
     * context present at first creation.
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
        // With no base context and the flag off, this returns null rather than building a wrapper
        // around nothing.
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
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the locked read stops two threads from each creating one.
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
        // A stored wrapper must belong to the same activity, so reattaching this instance to a
        // different activity fails the check.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((DalraNoFragmentInjector) generatedComponent()).inject((DalraNoFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a Hilt wrapper, so views inflated here get a context tied to
        // this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag is set before inject runs, so a later attach does not inject again.
        if (!injected) {
            injected = true;
            ((DalraNoFragmentInjector) generatedComponent()).inject((DalraNoFragment) this);
        }
    }
}

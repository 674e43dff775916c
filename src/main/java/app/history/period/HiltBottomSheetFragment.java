/*
 * Both onAttach overloads build the wrapped context before injecting, and the injected flag keeps
 * injection to a single time. The component manager is created lazily under a lock and reused for
 * every later generatedComponent call. getContext and onGetLayoutInflater hand out the wrapped
 * context, so views and lookups go through it.
 */
package app.history.period;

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

import io.lanrerex.android.feature.history.impl.list.period.HistoryPeriodBottomSheet;

/** Base of the history period bottom sheet that sets up its Hilt context and injects it on first attach. */
public abstract class HiltBottomSheetFragment<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseViewModelDialogFragment<VB, VM> implements GeneratedComponentManager {

    /**
     * The flag is set before inject runs, so a repeated attach, or both onAttach overloads in one
     * attach, inject only once.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A context kept from an earlier attach must belong to the same activity, so attaching to
        // a different activity fails this check.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        // The cast requires this fragment to be a HistoryPeriodBottomSheet; any other subclass
        // fails here with ClassCastException.
        if (!injected) {
            injected = true;
            ((HistoryPeriodInjector) generatedComponent()).inject((HistoryPeriodBottomSheet) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((HistoryPeriodInjector) generatedComponent()).inject((HistoryPeriodBottomSheet) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater onto the wrapped context makes inflated views see the component
        // context instead of the plain fragment context.
        return baseLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // While detached, super.getContext is null. With the fix enabled this returns null; with
        // it disabled it returns the wrapper kept from before.
        if (super.getContext() == null && !injectionDisabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // The wrapper is built once and kept, and injectionDisabled is read at that moment from
        // the context attached then.
        if (this.componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectionDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking: the volatile field lets the unlocked check see a fully
        // built manager, and the lock keeps two threads from creating two managers.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final Object componentManagerLock = new Object();
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager generatedComponentManager;

    public boolean injectionDisabled;

 @Override
 public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
   // Returns Hilt's fragment factory built around the superclass default factory.
   return DefaultViewModelFactories.getFragmentFactory(
       this, super.getDefaultViewModelProviderFactory());
 }
}

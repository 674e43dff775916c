/*
 * Base dialog fragment that wires Hilt dependency injection into a bottom sheet. It wraps the
 * fragment's context in a Hilt context wrapper, builds the fragment component lazily, and injects
 * the sheet when it is attached. Both onAttach overloads call ensureInjected before asking
 * generatedComponent for the injector, and the injected flag limits injection to a single pass
 * even when both overloads run. The layout inflater and the default view-model factory are also
 * routed through Hilt, so inflated views and view models use the same component.
 */
package app.history2;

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



import io.lanrerex.android.feature.history.impl.details.stalled.TransactionStalledBottomSheet;

public abstract class InjectableBottomSheet<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelDialogFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Created at most once by generatedComponent; volatile so the unlocked first check sees a
     * fully published manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean contextInjected;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Builds the context wrapper from the base fragment context only the first time; later calls
     * keep the existing wrapper and the flag recorded with it.
     */
    public final void ensureInjected() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no base context and the recorded flag is false;
        // otherwise it makes sure the wrapper exists and returns it instead of the raw context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureInjected();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if a wrapper already exists for a different activity, which would mean this
        // fragment instance was kept across activities.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        // Injection runs once; the cast means this base works only for a
        // TransactionStalledBottomSheet and throws ClassCastException for any other subclass.
        if (!injected) {
            injected = true;
            ((StalledSheetInjector) generatedComponent()).injectStalledSheet((TransactionStalledBottomSheet) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a Hilt wrapper so views inflated by this sheet resolve
        // dependencies from the fragment component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        if (!injected) {
            injected = true;
            ((StalledSheetInjector) generatedComponent()).injectStalledSheet((TransactionStalledBottomSheet) this);
        }
    }
}

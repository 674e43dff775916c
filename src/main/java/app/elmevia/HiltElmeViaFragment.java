package app.elmevia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBottomNavigationFragment;
import app.base.BaseViewModel;
import app.binding.ViewBinding;
import app.di.component.GeneratedComponent;
import app.di.factory.HiltViewModelFactories;
import app.di.hilt.ComponentManager;
import app.di.hilt.FragmentContextWrapper;
import app.orders.Preconditions;
import app.util.android.ContextFixCheck;

import io.lanrerex.android.presentation.ui.send.submitted.SendDalraNoFragment;

/**
 * Hilt base for SendDalraNoFragment; it injects once on first attach and hands out a
 * context wrapper in place of the host context.
 */
public abstract class HiltElmeViaFragment<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseBottomNavigationFragment<VB, VM> implements GeneratedComponent {

    public FragmentContextWrapper contextWrapper;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean disableGetContextFix;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach must reach the same activity, because the wrapper and the injected
        // fields were built for the first one.
        Preconditions.checkState(contextWrapper == null ||
                        ComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments" +
                        " should not be retained.");
        ensureContextWrapper();
        // The flag limits injection to once, even when both onAttach overloads run or the fragment
        // attaches again.
        if (!injected) {
            injected = true;
            ((ElmeViaFragmentInjector) generatedComponent()).injectElmeViaFragment(
                    (SendDalraNoFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ElmeViaFragmentInjector) generatedComponent()).injectElmeViaFragment(
                    (SendDalraNoFragment) this);
        }
    }

    /**
     * Created only when absent, so the wrapper and the fix flag both come from the first host
     * context seen.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = ContextFixCheck.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment gets null here unless the fix is disabled, in which case the
        // existing wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Set the layout inflater to create view with Hilt's dependencies injected.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lock: the volatile field lets the unlocked read skip the lock once the
        // manager exists.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}

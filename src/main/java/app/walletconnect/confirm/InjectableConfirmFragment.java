/*
 * Gives the confirm fragment Hilt injection through a lazily built component manager, a wrapped
 * context, and a Hilt-aware view model factory and layout inflater. Either onAttach overload wraps
 * the host context and then injects the fragment once, through the component cast to
 * ConfirmFragmentInjector. getContext hands out the wrapper in place of the plain host context.
 */
package app.walletconnect.confirm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.confirm.CommonConfirmFragment;
import app.confirm.CommonConfirmViewModel;

import io.lanrerex.android.presentation.ui.walletConnect.confirm.Wc2ConfirmFragment;

public abstract class InjectableConfirmFragment<VM extends CommonConfirmViewModel> extends CommonConfirmFragment<VM> implements GeneratedComponentManager {
    /**
     * Read from the host context when the wrapper is built; when true, getContext skips its null
     * return for a fragment that has no host context.
     */
    public boolean disableGetContext;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    /**
     * Guards against injecting twice, since both onAttach overloads can run during a single
     * attach.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public final Context getContext() {
        // Without a host context and with the flag false, this returns null instead of building a
        // wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    public final void ensureContextWrapper() {
        // The wrapper and the flag are computed once, from the first host context seen.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models can be created for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lock: only the first caller builds the manager, and later calls skip the
        // lock.
        if (componentManager == null) {
            synchronized(componentLock) {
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
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Reattaching to an activity other than the one behind the existing wrapper fails, because
        // the wrapper would keep pointing at the old one.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ConfirmFragmentInjector) this.generatedComponent()).injectFragment((Wc2ConfirmFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapped with this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ConfirmFragmentInjector) this.generatedComponent()).injectFragment((Wc2ConfirmFragment) this);
        }
    }
}

package app.walletconnect.confirm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.hilt.ComponentManager;
import app.di.hilt.FragmentContextWrapper;
import app.orders.Preconditions;
import app.util.android.ContextFixCheck;
import app.confirm.CommonConfirmFragment;
import app.confirm.CommonConfirmViewModel;
import factories.HiltViewModelFactories;
import components.GeneratedComponent;

import io.lanrerex.android.presentation.ui.walletConnect.confirm.Wc2ConfirmFragment;

/**
 * Base fragment that wraps the host context for dependency injection and injects the fragment
 * once, when it is first attached.
 */
public abstract class InjectableConfirmFragment<VM extends CommonConfirmViewModel> extends CommonConfirmFragment<VM> implements GeneratedComponent {
    public boolean disableGetContext;
    public volatile ComponentManager componentManager;
    public FragmentContextWrapper contextWrapper;
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public final Context getContext() {
        // Before attach this returns null unless the context-fix flag is set. Otherwise it always
        // returns the wrapper, never the raw context.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    public final void ensureContextWrapper() {
        // The wrapper and the flag are computed once, from the first base context seen.
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContext = ContextFixCheck.isContextFixEnabled(super.getContext());
        }

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets other threads see the finished manager,
        // so the component is created at most once.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Attaching again to the same activity passes, but attaching to a different activity
        // throws. A retained instance would keep the old wrapper.
        Preconditions.checkState(fragmentContextWrapper == null || ComponentManager.getActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        // Both onAttach overloads can run for one attach. The flag keeps injection to a single
        // run. The cast throws if the instance is not a Wc2ConfirmFragment.
        if (!this.injected) {
            this.injected = true;
            ((ConfirmFragmentInjector) this.generatedComponent()).injectFragment((Wc2ConfirmFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every inflater gets a new wrapper, so inflated views see the wrapped context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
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

/*
 * Base fragment that wires Hilt dependency injection into a bottom-navigation fragment. The first
 * attach builds a context wrapper tied to the fragment, lazily creates the fragment component, and
 * injects the fields through BuyFragmentInjector once. getContext and the layout inflater both
 * hand out wrapped contexts, so views and view models can reach the same component.
 */
package app.brileria.buy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBottomNavigationFragment;
import app.base.BaseViewModel;
import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import io.lanrerex.android.presentation.ui.brileria.token.quote.BuyFragment;

public abstract class HiltFragmentBase<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements GeneratedComponentManager {
    public ContextWrapper componentManager;
    public boolean contextWrapperNeeded;
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentManager;
        // A second attach to a different activity fails this check, because the wrapper made on
        // the first attach still points at the old activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The injected flag keeps repeated attaches from injecting twice; the cast requires this
        // instance to be a BuyFragment, otherwise it throws ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((BuyFragmentInjector) generatedComponent()).injectBuyFragment((BuyFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((BuyFragmentInjector) generatedComponent()).injectBuyFragment((BuyFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the plain context is null, and this returns null unless the get-context
        // fix is disabled, in which case the wrapper made earlier is returned.
        if (super.getContext() == null && !this.contextWrapperNeeded) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a fragment-bound wrapper lets views inflated here resolve the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initializeComponentContext() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // recheck inside keeps two threads from building two managers.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }
}

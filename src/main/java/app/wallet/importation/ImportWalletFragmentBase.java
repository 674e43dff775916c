/*
 * Connects a bottom-navigation fragment to Hilt injection. Attaching creates a component-aware
 * ContextWrapper, lazily builds one FragmentComponentManager, and injects the ImportWalletFragment
 * subclass exactly once. The same wrapper then backs getContext, and the component also backs the
 * inflater clone and the default view-model factory, so the views and view models see injected
 * bindings. Both onAttach overloads share the wrapper, the init flag and the injected flag. Any
 * subclass other than ImportWalletFragment breaks the inject cast.
 */
package app.wallet.importation;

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

import io.lanrerex.android.presentation.ui.newWallet.importation.ImportWalletFragment;

public abstract class ImportWalletFragmentBase<VB extends ViewBinding,
        VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements GeneratedComponentManager {
    public ContextWrapper hiltContextWrapper;
    public boolean hiltContextInitialized;

    /**
     * Runs its body once per instance, because the wrapper is non-null afterwards; the flag stores
     * whether the getContext fix is disabled.
     */
    public final void initializeContextWrapper() {
        if (this.hiltContextWrapper == null) {
            this.hiltContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returning null mirrors a detached fragment, but only while the fix-disabled flag is
        // false; otherwise the old wrapper is handed back.
        if (super.getContext() == null && !this.hiltContextInitialized) {
            return null;
        }
        this.initializeContextWrapper();
        return this.hiltContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The volatile read avoids locking after setup, and the second check inside the lock stops
        // two threads from each creating a manager.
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
        ContextWrapper wrapper = this.hiltContextWrapper;
        // Fails if the fragment is re-attached to a different activity than the cached wrapper
        // refers to; with no wrapper yet the check passes.
        Preconditions.checkArgument(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        this.initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ImportWalletFragmentInjector) this.generatedComponent()).inject((ImportWalletFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a component-aware context, so views inflated through it can
        // reach the fragment's bindings.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeContextWrapper();
        // Guards against a second injection when the Activity and Context overloads both run for
        // one attach.
        if (!this.injected) {
            this.injected = true;
            ((ImportWalletFragmentInjector) this.generatedComponent()).inject((ImportWalletFragment) this);
        }
    }

    public boolean injected = false;
}

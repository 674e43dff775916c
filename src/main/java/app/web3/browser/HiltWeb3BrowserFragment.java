/*
 * Base fragment that wires Hilt injection into the web3 browser screen. The first onAttach, from
 * either overload, wraps the host context in componentManager. It then asks a lazily built
 * FragmentComponentManager for its component and injects this fragment as a Web3BrowserFragment,
 * with the injected flag keeping this to once. getContext and onGetLayoutInflater hand out
 * Hilt-wrapped contexts, and getDefaultViewModelProviderFactory sends view model creation through
 * Hilt's factory.
 */
package app.web3.browser;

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

import io.lanrerex.android.presentation.ui.web3.browser.Web3BrowserFragment;

public abstract class HiltWeb3BrowserFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements GeneratedComponentManager
{
    /**
     * volatile lets the unlocked null test in generatedComponent see a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Both onAttach overloads share this flag, so whichever runs first does the injection and the
     * other skips it.
     */
    public boolean injected = false;

    /**
     * Runs only while componentManager is null, so the wrapper and the flag are fixed by the first
     * context seen and later contexts are ignored.
     */
    public final void initComponentContext() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public ContextWrapper componentManager;

    /**
     * When true, getContext keeps returning the stored wrapper even after the fragment's own
     * context has become null.
     */
    public boolean contextInjected;

    @Override
    public final Context getContext() {
        // With no host context and the flag false, this returns null instead of building a wrapper
        // around a null context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.initComponentContext();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models requested here can be created by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second null check inside the lock stops two threads that both passed the
                // outer check from each creating a manager.
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentManager = this.componentManager;
        // A first attach passes because componentManager is still null. A later attach passes only
        // if the wrapper belongs to the same activity, so a retained fragment moving to a new
        // activity fails here.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        if (!this.injected) {
            // The flag is set before the injector runs, so an exception during injection is not
            // retried on a later attach.
            this.injected = true;
            ((Web3BrowserInjector) generatedComponent()).injectBrowserFragment((Web3BrowserFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a Hilt wrapper so that views inflated for this fragment
        // see the injected context.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    @Override
    public final void onAttach(Context context) {
        // The framework attach runs first so that super.getContext() is available when the wrapper
        // is built.
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((Web3BrowserInjector) generatedComponent()).injectBrowserFragment((Web3BrowserFragment) this);
        }
    }
}

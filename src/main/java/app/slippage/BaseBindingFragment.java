package app.slippage;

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

import app.base.BaseViewModelFragment;


import io.lanrerex.android.feature.swap.impl.settings.CustomSlippageFragment;

/**
 * Hilt base of CustomSlippageFragment: it injects once on first attach and hands out a context wrapper in place
 * of the host context.
 */
public abstract class BaseBindingFragment extends BaseViewModelFragment<io.lanrerex.android.feature.swap.impl.databinding.FragmentCustomSlippageBinding> implements GeneratedComponentManager<Object> {
    /** Whether the screen takes the whole window; the custom slippage screen does. */
    public boolean isFullscreenEnabled() {
        return false;
    }

    /** Whether the user may leave the screen without an answer. */
    public boolean isCancellable() {
        return false;
    }

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public ContextWrapper componentContext = null;
    public boolean contextReady = false;
    public final Object componentLock = new Object();
    /**
     * Guards against a second injection when both onAttach overloads run.
     */
    public boolean injected = false;

    /**
     * Wraps the host context only once; a later call keeps the first wrapper.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attachment there is no context to wrap, so null is returned unless the flag
        // allows the wrapper to stay in use.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Lazily creates the component manager under a lock; the second null check stops two threads
     * from each creating one.
     */
    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // A retained fragment re-attached to another activity would keep a stale component, so
        // this fails fast.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (this.injected) {
            return;
        }
        // Set before injecting so a reentrant attach does not inject twice.
        this.injected = true;
        ((CustomSlippageInjector) generatedComponent()).inject((CustomSlippageFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((CustomSlippageInjector) generatedComponent()).inject((CustomSlippageFragment) this);
    }
}

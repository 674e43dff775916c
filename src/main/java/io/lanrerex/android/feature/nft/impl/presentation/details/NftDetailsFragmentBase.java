package io.lanrerex.android.feature.nft.impl.presentation.details;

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

/**
 * Hilt base for the NFT details screen (the per-screen pattern of the token details' base); injection always targets NftDetailsFragment, so any
 * other subclass fails the cast in onAttach.
 */
public abstract class NftDetailsFragmentBase<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public boolean injectionEnabled;


    // Creates the context wrapper once and reads the getContext() fix flag.
    public final void onPostDestroy() {
        // Runs once per instance: later calls keep the first wrapper and flag, so a retained
        // fragment would keep a stale context.
        if (contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injectionEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach there is no base context; returning null here matches plain Fragment
        // behavior unless the fix flag says otherwise.
        if (super.getContext() == null && !injectionEnabled) {
            return null;
        }
        // Lazily builds the wrapper so getContext() also works if it is called before onAttach.
        onPostDestroy();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models can get their dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Returns the generated component used to inject into fragments.
     */
    @Override
    public final Object generatedComponent() {
        // Lazily created with double-checked locking
        if (componentManager == null) {
            // Both checks are needed: the outer one skips locking once set, and the inner one
            // stops two threads from each creating a manager.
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
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails if the fragment is attached again to a different activity than the one its wrapper
        // was built from.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        onPostDestroy();
        // onAttach(Activity) and onAttach(Context) can both run; the flag makes injection happen
        // only once.
        if (injected) {
            return;
        }
        injected = true;
        ((NftDetailsFragmentInjector) generatedComponent())
                .injectNftDetailsFragment((NftDetailsFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the Hilt context wrapper, so views created from this inflater can be
        // injected too.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        // Same once-only injection as the Activity overload; whichever runs first injects.
        super.onAttach(context);
        onPostDestroy();
        if (injected) {
            return;
        }
        injected = true;
        ((NftDetailsFragmentInjector) generatedComponent())
                .injectNftDetailsFragment((NftDetailsFragment) this);
    }
}

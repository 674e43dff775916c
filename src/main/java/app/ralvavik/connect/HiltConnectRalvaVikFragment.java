package app.ralvavik.connect;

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

import io.lanrerex.android.feature.ralvavik.impl.connect.ConnectRalvaVikFragment;

/**
 * Must only be extended by ConnectRalvaVikFragment, because both onAttach overloads cast this to
 * it.
 */
public abstract class HiltConnectRalvaVikFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean contextFixEnabled;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean componentInjected = false;

    /**
     * Builds the wrapper only once. Later attaches keep the first context, which the Activity
     * overload's check relies on.
     */
    public final void initComponentManager() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When contextFixEnabled is set, the wrapper is still returned after detach. Otherwise a
        // detached fragment gets null.
        if (super.getContext() != null || this.contextFixEnabled) {
            initComponentManager();
            return this.contextWrapper;
        }
        return null;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. Because componentManager is volatile, the unlocked read never
        // sees a half-built manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the fragment-scoped wrapper as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // The flag limits injection to one call even when both onAttach overloads run.
        if (!this.componentInjected) {
            this.componentInjected = true;
            ((ConnectRalvaVikFragmentInjector) generatedComponent()).injectConnectRalvaVikFragment((ConnectRalvaVikFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper is read before initComponentManager can create it. A second attach to a
        // different activity fails checkState.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.componentInjected) {
            this.componentInjected = true;
            ((ConnectRalvaVikFragmentInjector) generatedComponent()).injectConnectRalvaVikFragment((ConnectRalvaVikFragment) this);
        }
    }
}

/*
 * Base for WebViewFragment, a BaseBottomNavigationFragment subclass, that links it to Hilt's
 * fragment component. On attach it wraps the host context in a ContextWrapper. Then, a single
 * time, it casts the lazily built component to WebViewFragmentInjector and injects the fragment.
 * That wrapper is what getContext returns and what the layout inflater is cloned with, and
 * ViewModels are created through Hilt's fragment factory. The cast of this to WebViewFragment in
 * onAttach makes any other subclass fail with ClassCastException.
 */
package app.webview.hilt;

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


import io.lanrerex.android.presentation.ui.webview.WebViewFragment;

public abstract class HiltWebViewFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM>
    implements GeneratedComponentManager {
    /**
     * Wraps the base context from the first attach and is kept afterwards; its Activity is checked
     * on each later attach.
     */
    public ContextWrapper componentManager;
    /**
     * Recorded when the wrapper is built; when true, getContext keeps handing out the wrapper
     * after the base context is gone.
     */
    public boolean contextReady;
    /**
     * Set to true before injecting, so the two onAttach overloads inject the fragment at most once
     * between them.
     */
    public boolean injected = false;
    public final Object lock = new Object();
    /**
     * Volatile so the unlocked first check in generatedComponent sees either null or a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    /**
     * Only the first call builds anything, and that call must follow super.onAttach so a base
     * context exists to wrap.
     */
    public final void initContextWrapper() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws if a fragment that already has a wrapper is attached to another Activity.
        Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
            "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            WebViewFragmentInjector injector = (WebViewFragmentInjector)generatedComponent();
            injector.inject((WebViewFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context carrying this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            WebViewFragmentInjector injector = (WebViewFragmentInjector)generatedComponent();
            injector.inject((WebViewFragment) this);
        }
    }

}

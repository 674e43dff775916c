/*
 * Supplies dependency injection for the bookmark-editing dialog. A component-aware wrapper
 * replaces the fragment's context in getContext and in the layout inflater. A lazily built
 * FragmentComponentManager is cast to EditBookmarksInjector on the first attach and injects the
 * EditBookmarksDialog instance. getDefaultViewModelProviderFactory passes the superclass factory
 * through DefaultViewModelFactories, so view models are obtained with the fragment component in
 * scope.
 */
package app.web3.bookmark;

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

import app.base.BaseViewModel;
import app.base.BaseViewModelDialogFragment;

import io.lanrerex.android.presentation.ui.web3.catalog.EditBookmarksDialog;

public abstract class HiltEditBookmarksDialog<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelDialogFragment<VB, VM> implements GeneratedComponentManager {
    public boolean contextAttached = false;
    
    /**
     * Creates the wrapper on the first call only. contextAttached is computed in the same step
     * from the plain host context.
     */
    public final void initComponent() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final Context getContext() {
        // Returns null only while the host context is null and contextAttached is false. In every
        // other case the wrapper is created if needed and returned.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        initComponent();
        return componentContext;
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is kept as the fallback argument to getFragmentFactory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final Object generatedComponent() {
        // Double-checked creation under componentLock yields one manager per instance even if
        // threads race, and its generatedComponent supplies the injector.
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
        // Throws IllegalStateException if a wrapper already exists and its activity differs from
        // the one passed in.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponent();
        // Inject dependencies only on the first attach
        if (!componentInjected) {
            // Marked before injecting, so any later onAttach skips injection. The two casts fail
            // with ClassCastException unless the component is an EditBookmarksInjector and this is
            // an EditBookmarksDialog.
            componentInjected = true;
            ((EditBookmarksInjector) generatedComponent()).injectEditBookmarksDialog((EditBookmarksDialog) this);
        }
    }
    
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponent();
        if (!componentInjected) {
            componentInjected = true;
            ((EditBookmarksInjector) generatedComponent()).injectEditBookmarksDialog((EditBookmarksDialog) this);
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone inflates layouts with the component wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    public volatile FragmentComponentManager componentManager;
    
    public final Object componentLock = new Object();
    
    public boolean componentInjected = false;
    
    public ContextWrapper componentContext;
}

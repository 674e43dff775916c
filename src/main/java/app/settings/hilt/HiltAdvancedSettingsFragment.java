package app.settings.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.hilt.ComponentManager;
import app.di.hilt.FragmentContextWrapper;
import app.di.hilt.internal.GeneratedComponent;
import app.di.viewmodel.HiltViewModelFactories;
import app.orders.Preconditions;
import app.settings.BaseSettingsFragment;
import app.settings.SettingsViewModel;
import app.util.android.ContextFixCheck;

import io.lanrerex.android.presentation.ui.settings.advanced.AdvancedSettingsFragment;

/**
 * Must only be extended by AdvancedSettingsFragment, because both onAttach overloads cast this to
 * it.
 */
public abstract class HiltAdvancedSettingsFragment<VM extends SettingsViewModel> extends BaseSettingsFragment<VM> implements GeneratedComponent {
    public FragmentContextWrapper contextWrapper;
    public boolean contextFixEnabled;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean componentInjected = false;

    /**
     * Creates the wrapper only once. Later attaches keep the first context, which the Activity
     * overload checks against.
     */
    public final void initComponentManager() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            this.contextFixEnabled = ContextFixCheck.isContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // If contextFixEnabled is set, the wrapper survives detach. Otherwise a detached fragment
        // returns null.
        if (super.getContext() != null || this.contextFixEnabled) {
            initComponentManager();
            return this.contextWrapper;
        }
        return null;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field keeps the unlocked read from seeing a partly
        // built manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the fragment-scoped wrapper as their context.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // The flag keeps injection to a single call across both onAttach overloads.
        if (!this.componentInjected) {
            this.componentInjected = true;
            ((AdvancedSettingsFragmentInjector) generatedComponent()).injectAdvancedSettingsFragment((AdvancedSettingsFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper is read before initComponentManager may create it. Attaching again to
        // another activity fails checkState.
        Preconditions.checkState(contextWrapper == null || ComponentManager.createContextWrapper(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.componentInjected) {
            this.componentInjected = true;
            ((AdvancedSettingsFragmentInjector) generatedComponent()).injectAdvancedSettingsFragment((AdvancedSettingsFragment) this);
        }
    }
}

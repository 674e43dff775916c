/*
 * Hilt base for AdvancedSettingsFragment on top of the settings fragment base: subclasses supply
 * the view model and title, and this class adds a Hilt-aware context, inflater and ViewModel
 * factory plus one-time member injection. On attach, initComponentManager wraps the base context
 * and generatedComponent lazily builds the FragmentComponentManager. Its component is cast to
 * AdvancedSettingsFragmentInjector to inject this instance, so the instance must be an
 * AdvancedSettingsFragment.
 */
package app.settings.hilt;

import app.base.BaseViewModel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.settings.BaseSettingsFragment;
import app.settings.SettingsViewModel;

import io.lanrerex.android.presentation.ui.settings.advanced.AdvancedSettingsFragment;

public abstract class HiltAdvancedSettingsFragment<VM extends SettingsViewModel> extends BaseSettingsFragment<VM> implements GeneratedComponentManager {
    public abstract BaseViewModel provideViewModel();

    public abstract String provideTitle();

    @Override
    public String getTitle() {
        return provideTitle();
    }

    /**
     * Created lazily by initComponentManager and reused for every later getContext call.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds the isFragmentGetContextFixDisabled result; decides whether getContext still returns
     * the wrapper when there is no base context.
     */
    public boolean contextFixEnabled;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped on the first injection, whichever onAttach overload gets there first.
     */
    public boolean componentInjected = false;

    public final void initComponentManager() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Read from the base context when the wrapper is made, so it reflects the first attach
            // only.
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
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
        // Double-checked locking on componentLock; because the field is volatile, the unlocked
        // read sees only a finished manager.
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
        // The inflater is cloned around a wrapped context, not changed in place.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is set up before the component is requested for injection.
        initComponentManager();
        if (!this.componentInjected) {
            this.componentInjected = true;
            ((AdvancedSettingsFragmentInjector) generatedComponent()).injectAdvancedSettingsFragment((AdvancedSettingsFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a second attach to a different activity, because the wrapper from the first
        // attach would otherwise be reused.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.componentInjected) {
            this.componentInjected = true;
            ((AdvancedSettingsFragmentInjector) generatedComponent()).injectAdvancedSettingsFragment((AdvancedSettingsFragment) this);
        }
    }
}

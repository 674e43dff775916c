package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModel;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt-style base of the settings list screens that name their view model and title through
 * provideViewModel() and provideTitle(); each screen's own base injects it in injectScreen().
 */
public abstract class HiltSettingsScreen extends BaseSettingsFragment<SettingsViewModel> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean contextAttached = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean componentInjected = false;

    public abstract BaseViewModel provideViewModel();

    public abstract String provideTitle();

    /**
     * Casts generatedComponent() to the screen's injector and injects this screen.
     */
    protected abstract void injectScreen();

    @Override
    public SettingsViewModel getViewModel() {
        return (SettingsViewModel) provideViewModel();
    }

    @Override
    public String getTitle() {
        return provideTitle();
    }

    public final void initComponent() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        initComponent();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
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
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponent();
        if (!componentInjected) {
            componentInjected = true;
            injectScreen();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponent();
        if (!componentInjected) {
            componentInjected = true;
            injectScreen();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

package settingsscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.AppToolbar;
import io.lanrerex.android.presentation.ui.settings.SettingsFragment;

/**
 * Base for SettingsFragment (the settings tab). It wraps the fragment context, supplies the Hilt view
 * model factory and injects once on attach. Any other subclass fails the cast in onAttach.
 */
public abstract class BaseBindingFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Nullable
    public ContextWrapper componentContext;

    public boolean useComponentContext;

    /**
     * Runs only once. The wrapper and the flag are fixed from the first context seen.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            useComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Nullable
    public final Context getContext() {
        // Returns null while detached, unless the context fix flag was set earlier. In that case
        // the stored wrapper is returned.
        if (super.getContext() == null && !useComponentContext) {
            return null;
        }

        ensureComponentContext();
        return componentContext;
    }

    @Nullable
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field publishes the manager built under the lock.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @CallSuper
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // A fragment re-attached to a different activity would keep a wrapper around the old one,
        // so this check fails.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // The flag makes injection happen once, even if both onAttach overloads run.
        if (!injected) {
            injected = true;
            ((SettingsScreenInjector)this.generatedComponent()).injectSettingsFragment((SettingsFragment)this);
        }

    }

    @NonNull
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated from this inflater also get the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.<AppToolbar>findViewById(R.id.profileToolbar).setBackButtonVisible(hasBackButton());
    }

    /**
     * Never reset, so a re-attached instance is not injected again.
     */
    public boolean injected = false;

    @CallSuper
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((SettingsScreenInjector)this.generatedComponent()).injectSettingsFragment((SettingsFragment)this);
        }

    }

    /**
     * Whether the screen's toolbar shows a back button; a tab screen has none.
     */
    public boolean hasBackButton() {
        return true;
    }

    /**
     * Whether the screen's toolbar draws its shadow.
     */
    public boolean hasToolbarShadow() {
        return true;
    }
}

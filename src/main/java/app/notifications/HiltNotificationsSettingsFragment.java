package app.notifications;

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


import io.lanrerex.android.presentation.ui.settings.notifications.NotificationsSettingsFragment;
import notifications.settings.NotificationsSettingsViewModel;


/**
 * Base fragment that wraps its context for Hilt and injects the {@link NotificationsSettingsFragment} on attach.
 */
public abstract class HiltNotificationsSettingsFragment extends BaseSettingsFragment<NotificationsSettingsViewModel> implements GeneratedComponentManager
{
    /**
     * Created once by initContext and reused afterwards.
     */
    public ContextWrapper componentContext;

    public boolean contextCreated;

    public boolean injected = false;
    // Double-checked locking with volatile
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public final void initContext() {
        // Runs only once; the wrapper is built from the context present at the first call.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, returns null unless contextCreated was set, which keeps the wrapper
        // available after detach.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initContext();
        return componentContext;
    }

    public HiltNotificationsSettingsFragment()
    {
        super();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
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
        // The manager is created at most once, even if several threads call this together.
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // The fragment may not be reattached to a different activity than its wrapped context.
        Preconditions.checkArgument(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple" +
                " times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // Both onAttach overloads may run; the injected flag makes injection happen only once.
        if (!injected) {
            injected = true;
            ((NotificationsSettingsFragmentInjector) generatedComponent()).injectNotificationsSettingsFragment((NotificationsSettingsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the fragment's wrapper context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Same single injection guard as the Activity overload.
        if (!injected) {
            injected = true;
            ((NotificationsSettingsFragmentInjector) generatedComponent()).injectNotificationsSettingsFragment((NotificationsSettingsFragment) this);
        }
    }
}

/*
 * Base for DriveBackupSettingsFragment, a BaseSettingsFragment subclass, that hooks it into Hilt's
 * fragment component. Attaching first wraps the host context in a component-aware ContextWrapper.
 * Then, once only, it casts the lazily built component to DriveBackupSettingsInjector and injects
 * the fragment. The wrapped context is what getContext returns and what the layout inflater is
 * cloned with, and the default ViewModel factory is Hilt's fragment factory. onAttach casts this
 * to DriveBackupSettingsFragment, so any other subclass throws ClassCastException there.
 */
package app.driveBackup.hilt;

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

import io.lanrerex.android.presentation.ui.settings.backup.drive.settings.DriveBackupSettingsFragment;

public abstract class HiltDriveBackupSettingsFragment<VM extends SettingsViewModel> extends BaseSettingsFragment<VM>
    implements GeneratedComponentManager {
    /**
     * Created on first attach from the base context and never replaced, so later attaches must
     * belong to the same Activity.
     */
    public ContextWrapper componentManager;
    /**
     * Captured when the wrapper is built; when true, getContext still returns the wrapper after
     * the base context is cleared.
     */
    public boolean contextReady;
    /**
     * Flipped before injection so that whichever onAttach overload runs, members are injected only
     * once.
     */
    public boolean injected = false;
    public final Object lock = new Object();
    /**
     * Read without the lock; volatile makes the double-checked creation below publish one complete
     * manager to all threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    /**
     * Idempotent, so only the first call matters, and that call needs super.onAttach to have
     * supplied a base context.
     */
    public final void initContextWrapper() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before any attach, with the flag false, this answers null like a plain fragment rather
        // than wrapping a null context.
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
        // Fails if the fragment is attached again to a different Activity than the one its wrapper
        // was built for.
        Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
            "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            DriveBackupSettingsInjector injector = (DriveBackupSettingsInjector)generatedComponent();
            injector.inject((DriveBackupSettingsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views a context wrapper tied to this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            DriveBackupSettingsInjector injector = (DriveBackupSettingsInjector)generatedComponent();
            injector.inject((DriveBackupSettingsFragment) this);
        }
    }

}

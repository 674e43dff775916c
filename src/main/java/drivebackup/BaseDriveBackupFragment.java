package drivebackup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.settings.BaseSettingsFragment;
import app.settings.SettingsViewModel;

import io.lanrerex.android.presentation.ui.settings.backup.drive.DriveBackupFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt-style base of the Drive backup screen, as the file backup screen's base.
 */
public abstract class BaseDriveBackupFragment<VM extends SettingsViewModel> extends BaseSettingsFragment<VM> implements GeneratedComponentManager {
    public boolean contextAttached = false;
    
    public final void initComponent() {
        // Wraps the context once; the flag records the result for the base context at that time.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final Context getContext() {
        // Returns null before attach instead of a wrapper with no base context.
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
        // The manager is built lazily under the lock; the volatile field makes the unlocked first
        // check sound.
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
        // Reattaching to a different activity is rejected so the component never outlives its
        // activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponent();
        // Inject dependencies only on the first attach
        if (!componentInjected) {
            componentInjected = true;
            ((DriveBackupFragmentInjector) generatedComponent()).injectDriveBackupFragment((DriveBackupFragment) this);
        }
    }
    
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponent();
        if (!componentInjected) {
            componentInjected = true;
            ((DriveBackupFragmentInjector) generatedComponent()).injectDriveBackupFragment((DriveBackupFragment) this);
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    public volatile FragmentComponentManager componentManager;
    
    public final Object componentLock = new Object();
    
    public boolean componentInjected = false;
    
    public ContextWrapper componentContext;
}

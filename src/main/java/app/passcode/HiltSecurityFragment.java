package app.passcode;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.settings.BaseSettingsFragment;
import app.settings.SettingsViewModel;

import io.lanrerex.android.presentation.ui.settings.security.SecurityFragment;

/**
 * Hilt-style base for the security settings screen, mirroring the passcode delay dialog base.
 */
public abstract class HiltSecurityFragment<VM extends SettingsViewModel> extends BaseSettingsFragment<VM> implements kp.b_2 {
    public boolean contextAttached = false;
    
    public final void initComponent() {
        // Wraps the context once; the flag records the result for the base context at that time.
        if (componentContext == null) {
            componentContext = new hp.h_2(super.getContext(), this);
            contextAttached = ep.a_2.a(super.getContext());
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
        return gp.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final Object l() {
        // The manager is built lazily under the lock; the volatile field makes the unlocked first
        // check sound.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new hp.f_2(this);
                }
            }
        }
        return componentManager.l();
    }
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to a different activity is rejected so the component never outlives its
        // activity.
        h0.v_2.d(componentContext == null || hp.f_2.b(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponent();
        // Inject dependencies only on the first attach
        if (!componentInjected) {
            componentInjected = true;
            ((SecurityFragmentInjector) l()).injectSecurityFragment((SecurityFragment) this);
        }
    }
    
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponent();
        if (!componentInjected) {
            componentInjected = true;
            ((SecurityFragmentInjector) l()).injectSecurityFragment((SecurityFragment) this);
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the component-aware context.
        return inflater.cloneInContext(new hp.h_2(inflater, this));
    }
    
    public volatile hp.f_2 componentManager;
    
    public final Object componentLock = new Object();
    
    public boolean componentInjected = false;
    
    public hp.h_2 componentContext;
}

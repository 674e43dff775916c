/*
 * Makes injected dependencies available to the passcode-delay dialog. The fragment's context is
 * wrapped in a component-aware ContextWrapper, and a FragmentComponentManager is built lazily, at
 * most once per instance. On the first attach, the instance is cast to PasscodeDelaySettingsDialog
 * and passed to the component's injectPasscodeDelayDialog. getContext, both onAttach overloads and
 * onGetLayoutInflater share componentContext: whichever reaches initComponent first creates it,
 * and every later call reuses it.
 */
package app.passcode;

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

import app.base.BaseBottomSheetDialogFragment;

import io.lanrerex.android.presentation.ui.settings.security.PasscodeDelaySettingsDialog;

public abstract class HiltPasscodeDelayFragment<VB extends ViewBinding> extends BaseBottomSheetDialogFragment<VB> implements GeneratedComponentManager {
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, read once when
     * componentContext is created. While it is false, getContext returns null whenever the host
     * context is gone.
     */
    public boolean injected = false;
    
    /**
     * Runs its body only while componentContext is null, so the wrapper and the flag are set
     * together once and never replaced afterwards.
     */
    public final void initComponent() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final Context getContext() {
        // The flag can only be true after initComponent has set componentContext. A detached
        // fragment with the flag set therefore returns its existing wrapper rather than null.
        if (super.getContext() == null && !injected) {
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
        // Throws IllegalStateException when an earlier wrapper belongs to a different activity
        // than the one attaching now.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponent();
        // Inject dependencies only on the first attach
        if (!componentInjected) {
            // Setting the flag before injecting keeps a second attach from injecting again. The
            // casts throw ClassCastException unless the component implements PasscodeDelayInjector
            // and this object is a PasscodeDelaySettingsDialog.
            componentInjected = true;
            ((PasscodeDelayInjector) generatedComponent()).injectPasscodeDelayDialog((PasscodeDelaySettingsDialog) this);
        }
    }
    
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponent();
        if (!componentInjected) {
            componentInjected = true;
            ((PasscodeDelayInjector) generatedComponent()).injectPasscodeDelayDialog((PasscodeDelaySettingsDialog) this);
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned clone see the component wrapper, not the plain host,
        // as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    public volatile FragmentComponentManager componentManager;
    
    public final Object componentLock = new Object();
    
    public boolean componentInjected = false;
    
    public ContextWrapper componentContext;
}

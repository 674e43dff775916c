/*
 * Hooks the send-settings dialog into Hilt and gives its view a window-insets listener. The first
 * attach wraps the host context and builds a FragmentComponentManager under a lock. It then
 * injects the SendSettingsDialogFragment subclass once through SendSettingsInjector. getContext,
 * the layout inflater and the view-model factory all resolve through that component. Once the view
 * exists, onViewCreated routes window insets to onApplyWindowInsets.
 */
package app.send.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModel;
import app.base.BaseViewModelDialogFragment;
import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import io.lanrerex.android.presentation.ui.send.settings.SendSettingsDialogFragment;

public abstract class BaseSendSettingsDialogFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelDialogFragment<VB, VM> implements GeneratedComponentManager {

    /**
     * Lock object used only while first creating generatedComponentManager.
     */
    public final Object componentLock = new Object();

    /**
     * Wrapped host context, made once by ensureComponentManager and reused afterwards, including
     * after detach when componentContextAvailable is true.
     */
    public ContextWrapper componentManager;
    /**
     * Read from FragmentGetContextFix at wrapper creation; while true, getContext returns the
     * wrapper even when super.getContext() is null.
     */
    public boolean componentContextAvailable;

    public volatile FragmentComponentManager generatedComponentManager;
    public boolean injected = false;

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Both onAttach overloads call this after super.onAttach, so super.getContext() is the
            // host context that gets wrapped.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host and the flag is false, which is always the case
        // before the first attach.
        if (super.getContext() == null && !componentContextAvailable) {
            return null;
        } else {
            ensureComponentManager();
            return componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands Hilt the default factory to wrap, so view models with injected dependencies come
        // from this fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: the lock is taken only until the manager
        // exists, and the inner check keeps two threads from both building one.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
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
        // Make sure fragment has the same lifecycle as the knownActivity.
        Preconditions.checkState(componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // The reattach check above throws IllegalStateException if the existing wrapper belongs to
        // another activity; this call then creates the wrapper on the first attach.
        ensureComponentManager();
        // The framework's onAttach(Context) calls this overload when the host is an activity, so
        // the flag keeps the subclass from being injected twice.
        if (!injected) {
            injected = true;
            ((SendSettingsInjector) generatedComponent()).injectSendSettings((SendSettingsDialogFragment) this);
        }
    }

    /** The window insets of the sheet's view; the sheet pads itself for them. */
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Returns the insets unchanged and unconsumed, so child views still receive them; the
        // method is not final, so a subclass can override it to apply padding.
        return insets;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered after super.onViewCreated; the method reference dispatches to any subclass
        // override of onApplyWindowInsets.
        ViewCompat.setOnApplyWindowInsetsListener(view, this::onApplyWindowInsets);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapped context, so views inflated for the dialog resolve
        // through its component rather than the activity's.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Already true if onAttach(Activity) ran during super.onAttach above.
        if (!injected) {
            injected = true;
            ((SendSettingsInjector) generatedComponent()).injectSendSettings((SendSettingsDialogFragment) this);
        }
    }
}

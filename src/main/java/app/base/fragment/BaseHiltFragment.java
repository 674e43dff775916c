package app.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModel;
import app.base.BaseViewModelDialogFragment;

import io.lanrerex.android.feature.token_details.impl.presentation.info.TokenInfoDialog;

/**
 * Base for Hilt-injected dialog fragments. Injection runs once per instance, on the first onAttach
 * overload that reaches it.
 */
public abstract class BaseHiltFragment<VB extends h4.a_2, VM extends BaseViewModel> extends BaseViewModelDialogFragment<VB, VM> implements kp.b_2 {

    public hp.h_2 componentManager;
    public boolean disableGetContextFix;
    public volatile hp.f_2 generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Builds the wrapper once, from the base context at first call. Later calls keep it even if
     * the attached context changes.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.h_2(context, this);
            disableGetContextFix = ep.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null. Unless the fix is disabled, report null instead
        // of building a wrapper with no base.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        // Callers get the wrapper rather than the raw context, so inflation and lookups go through
        // the component manager.
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models are created through the generated component.
        return gp.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object l() {
        // Lazily creates the component manager with double-checked locking.
        if (generatedComponentManager == null) {
            // Double-checked locking. The field is volatile, so a second thread never sees a
            // half-built manager, and only one is created.
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new hp.f_2(this);
                }
            }
        }
        return generatedComponentManager.l();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        hp.h_2 wrapper = this.componentManager;
        // A fragment re-attached to a different activity would keep a wrapper over the old one, so
        // this asserts that it is the same activity.
        h0.v_2.d(wrapper == null || hp.f_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Both onAttach overloads can run for one attach. The flag stops the dialog from being
        // injected twice.
        if (!injected) {
            injected = true;
            ((TokenInfoDialogInjector) l()).injectTokenInfoDialog((TokenInfoDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a context wrapper so that inflated views can reach the
        // fragment's component.
        return inflater.cloneInContext(new hp.h_2(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        // Same injection guard as the Activity overload. Whichever overload runs first injects.
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((TokenInfoDialogInjector) l()).injectTokenInfoDialog((TokenInfoDialog) this);
        }
    }
}

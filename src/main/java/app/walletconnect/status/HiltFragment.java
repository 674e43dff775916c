package app.walletconnect.status;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBottomNavigationFragment;
import app.base.BaseViewModel;

import app.orders.v_2;

import app.di.hilt.h_2;

import io.lanrerex.android.presentation.ui.walletConnect.status.WcStatusFragment;

/**
 * Injection runs once, on the first attach, and casts this to WcStatusFragment. Any other subclass
 * would fail that cast.
 */
public abstract class HiltFragment<VB extends h4.a_2, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements kp.b_2 {

    public h_2 componentManager;

    public boolean contextFromSuper;
    public volatile hp.f_2 generatedComponentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureComponentManager() {
        if (componentManager == null) {
            this.componentManager = new h_2(super.getContext(), this);
            this.contextFromSuper = ep.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while detached and the context did not come from super. Otherwise it
        // returns the wrapping componentManager.
        if (super.getContext() == null && !contextFromSuper) {
            return null;
        } else {
            ensureComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gp.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object l() {
        // Double-checked locking. The field is volatile, so other threads see a fully built
        // manager, and only one manager is ever created.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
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
        h_2 fragmentContextWrapper = this.componentManager;
        // This must hold: either no manager exists yet, or its base is this same activity. A
        // retained fragment that is reattached to a new activity breaks it.
        v_2.d(fragmentContextWrapper == null || hp.f_2.b(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Both onAttach overloads may run. This flag makes injection happen once.
        if (!injected) {
            injected = true;
            ((FragmentInjector) l()).injectWcStatusFragment(((WcStatusFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a new h_2, so inflated views get the wrapped context.
        return layoutInflater.cloneInContext(new h_2(layoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((FragmentInjector) l()).injectWcStatusFragment(((WcStatusFragment) this));
        }
    }
}

package app.web3.browser;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.a2_2;

import app.confirm.CommonConfirmFragment;
import app.confirm.CommonConfirmViewModel;

import app.orders.v_2;

import io.lanrerex.android.presentation.ui.web3.browser.Web3ConfirmFragment;

/**
 * Follows the same injection scheme as the browser fragment, but injects through the confirm
 * injector.
 */
public abstract class HiltWeb3ConfirmFragment<VM extends CommonConfirmViewModel> extends CommonConfirmFragment<VM> implements kp.b_2
{
    public volatile hp.f_2 generatedComponentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public final void initComponentContext() {
        if (this.componentManager == null) {
            this.componentManager = new hp.h_2(super.getContext(), this);
            this.contextInjected = ep.a_2.a(super.getContext());
        }
    }

    public hp.h_2 componentManager;

    public boolean contextInjected;

    @Override
    public final Context getContext() {
        // With no host context and no injectable context this returns null, so callers must handle
        // a fragment that is not attached.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.initComponentContext();
        return this.componentManager;
    }

    @Override
    public final a2_2.b_2 getDefaultViewModelProviderFactory() {
        return gp.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking on a volatile field ensures only one component manager is created
     * across threads.
     */
    @Override
    public final Object l() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new hp.f_2(this);
                }
            }
        }
        return this.generatedComponentManager.l();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final hp.h_2 componentManager = this.componentManager;
        // A retained fragment that is reattached to a different activity fails here, because the
        // cached wrapper would still point to the old one.
        v_2.d(componentManager == null || hp.f_2.b(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        // The injected flag stops a second injection when both onAttach overloads run.
        if (!this.injected) {
            this.injected = true;
            ((Web3ConfirmInjector) l()).injectConfirmFragment((Web3ConfirmFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rewrapped so that views inflated by this fragment resolve the injecting
        // context.
        return cloneInContext.cloneInContext(new hp.h_2(cloneInContext, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((Web3ConfirmInjector) l()).injectConfirmFragment((Web3ConfirmFragment) this);
        }
    }
}

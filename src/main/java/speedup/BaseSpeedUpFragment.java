package speedup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.history.txchange.BaseHistoryTxChangeViewModel;
import app.history.txchange.BaseSendConfirmationFragment;

import app.orders.v_2;

import app.di.hilt.f_2;
import app.di.hilt.h_2;

import io.lanrerex.android.feature.history.impl.confirmation.speedup.HistorySpeedUpFragment;

import kp.b_2;

public abstract class BaseSpeedUpFragment<VM extends BaseHistoryTxChangeViewModel> extends BaseSendConfirmationFragment<VM> implements b_2 {
    public volatile f_2 componentManager;
    public boolean contextFallback;
    public h_2 hiltComponentManager;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object l() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built f_2,
        // and the lock ensures only one is created.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.l();
    }

    public final void initHiltComponent() {
        if (this.hiltComponentManager == null) {
            this.hiltComponentManager = new h_2(super.getContext(), this);
            // Computed only once, together with the wrapper, so it reflects the context seen at
            // first attach.
            this.contextFallback = ep.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h_2 fragmentContextWrapper = this.hiltComponentManager;
        // Any existing wrapper must have been built for this same activity; re-attaching to a
        // different one is rejected with this message.
        v_2.d(fragmentContextWrapper == null || f_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initHiltComponent();
        // The platform's onAttach(Context) also calls onAttach(Activity), so this flag keeps
        // injection to a single run per instance.
        if (!this.injected) {
            this.injected = true;
            ((SpeedUpFragmentInjector) l()).injectHistorySpeedUpFragment((HistorySpeedUpFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gp.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a clone bound to a new h_2 for this fragment instead of the plain
        // inflater context.
        return onGetLayoutInflater.cloneInContext(new h_2(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initHiltComponent();
        if (!this.injected) {
            this.injected = true;
            ((SpeedUpFragmentInjector) l()).injectHistorySpeedUpFragment((HistorySpeedUpFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before attachment there is no wrapped context unless the context fix is enabled
        if (super.getContext() == null && !this.contextFallback) {
            return null;
        }
        // From here on the result is always the h_2 wrapper, never the raw host context.
        initHiltComponent();
        return this.hiltComponentManager;
    }
}

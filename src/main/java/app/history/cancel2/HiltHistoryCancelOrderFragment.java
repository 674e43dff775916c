package app.history.cancel2;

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

import io.lanrerex.android.feature.history.impl.confirmation.cancel.order.HistoryCancelOrderFragment;

/**
 * Base fragment that builds its DI component lazily and injects the concrete fragment exactly once
 * on first attach.
 */
public abstract class HiltHistoryCancelOrderFragment<V extends BaseHistoryTxChangeViewModel> extends
        BaseSendConfirmationFragment<V> implements kp.b_2 {

    public h_2 componentManager;
    public boolean contextAvailable;
    public volatile f_2 generatedComponentHolder;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    /**
     * Creates the wrapping context only once; contextAvailable remembers whether the host context
     * existed at creation.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new h_2(super.getContext(), this);
            contextAvailable = ep.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach with no base context there is nothing to wrap, so null is returned instead
        // of building a manager.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }

        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be created by the DI graph.
        return gp.a_2.a(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object l() {
        // Double-checked locking; the volatile field makes the holder visible to other threads
        // once built.
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new f_2(this);
                }
            }
        }

        return generatedComponentHolder.l();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h_2 manager = componentManager;
        // A retained fragment reattached to a new activity would keep the old component, so a
        // different activity fails this check.
        v_2.d(manager == null || f_2.b(manager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Both onAttach overloads can run; the flag stops a second injection.
        if (!injectionDone) {
            injectionDone = true;
            ((HistoryCancelOrderFragmentInjector) l()).injectFragment(((HistoryCancelOrderFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context that can reach this fragment's component.
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injectionDone) {
            injectionDone = true;
            ((HistoryCancelOrderFragmentInjector) l()).injectFragment((HistoryCancelOrderFragment) this);
        }
    }
}

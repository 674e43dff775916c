package app.swap.confirmation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBottomNavigationFragment;
import app.base.BaseViewModel;

import io.lanrerex.android.feature.swap.impl.confirmation.SwapConfirmationFragment;

/**
 * Only SwapConfirmationFragment may extend this class, because both onAttach overloads cast this
 * to it.
 */
public abstract class BaseBindingFragment<VB extends h4.a_2, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements kp.b_2 {
    public volatile hp.f_2 componentHolder;
    public final Object componentLock = new Object();
    public hp.h_2 componentManager;
    public boolean disableGetContextFix;
    public boolean injected = false;

    /**
     * The wrapper is built at most once and is reused on every later attach or getContext call.
     */
    public final void initComponentManager() {
        if (componentManager == null) {
            Context baseContext = super.getContext();
            componentManager = new hp.h_2(baseContext, this);
            disableGetContextFix = ep.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a host context, this returns null unless the flag read during init says
        // otherwise.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    // Lazily creates the component holder with double-checked locking.
    @Override
    public final Object l() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new hp.f_2(this);
                }
            }
        }
        return componentHolder.l();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        hp.h_2 fragmentContextWrapper = componentManager;
        // Passes on first attach, or when the activity matches the one the wrapper was built for.
        // Otherwise it fails with the given message.
        h0.v_2.d(fragmentContextWrapper == null || hp.f_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // Both onAttach overloads may run on one attach. This flag keeps injection to a single
        // call.
        if (!injected) {
            injected = true;
            ((SwapConfirmationInjector) l()).injectSwapConfirmation((SwapConfirmationFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new hp.h_2(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            ((SwapConfirmationInjector) l()).injectSwapConfirmation((SwapConfirmationFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gp.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}

package app.swap2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBottomNavigationFragment;
import app.base.BaseViewModel;

import io.lanrerex.android.feature.swap.impl.SwapFragment;

/**
 * Base swap fragment that wraps its context and injects itself once, when it is first attached.
 */
public abstract class InjectableSwapFragment<VB extends h4.a_2, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements kp.b_2 {
    public hp.h_2 contextWrapper;
    public boolean contextInjected;

    @Override
    public final Object l() {
        // Double-checked lazy creation. The field is volatile, so the second null check inside the
        // lock is what keeps it to one instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new hp.f_2(this);
                }
            }
        }
        return componentManager.l();
    }
    
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new hp.h_2(super.getContext(), this);
            contextInjected = ep.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach there is no context, and this returns null rather than creating a wrapper.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gp.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        hp.h_2 fragmentContextWrapper = this.contextWrapper;
        // A second attach must carry the same activity. A fragment reattached to another activity
        // fails here.
        h0.v_2.d(fragmentContextWrapper == null || hp.f_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // This guard stops injection from running twice when both onAttach overloads fire.
        if (!injectionDone) {
            injectionDone = true;
            ((SwapFragmentInjector) l()).injectFragment((SwapFragment) this);
        }
    }

    public boolean injectionDone = false;
    public volatile hp.f_2 componentManager;
    public final Object componentLock = new Object();

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();

        if (!injectionDone) {
            injectionDone = true;
            ((SwapFragmentInjector) l()).injectFragment((SwapFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new hp.h_2(inflater, this));
    }
}

package addressbook.book;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBottomNavigationFragment;
import base.BaseViewModel;

import app.orders.v_2;

import io.lanrerex.android.addressbook.book.AddressBookFragment;

/**
 * Base class that gives AddressBookFragment a wrapped context and one-time injection.
 */
public abstract class AddressBookFragmentBase<VB extends h4.a_2, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements kp.b_2 {

    public hp.h_2 contextWrapper;
    // when set, getContext() returns the wrapper even without a host context
    public boolean getContextFixDisabled;
    public volatile hp.f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final void initComponentManager() {
        // The wrapper is created once; later calls keep the first host context.
        if (contextWrapper == null) {
            this.contextWrapper = new hp.h_2(super.getContext(), this);
            this.getContextFixDisabled = ep.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returning null while detached matches the normal fragment contract unless the fix flag
        // is set.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        } else {
            initComponentManager();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gp.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object l() {
        // Double-checked locking; the volatile field makes the fully built manager visible to
        // other threads.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
        hp.h_2 contextWrapper = this.contextWrapper;

        // Rejects a second attach to a different activity, since the wrapper stays bound to the
        // first one.
        v_2.d(contextWrapper == null || hp.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // Both onAttach overloads can run, so the flag keeps injection to one call.
        if (!injected) {
            injected = true;
            ((AddressBookFragmentInjector) l()).inject((AddressBookFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the wrapped context so they can reach the component too.
        return onGetLayoutInflater.cloneInContext(new hp.h_2(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            ((AddressBookFragmentInjector) l()).inject((AddressBookFragment) this);
        }
    }
}

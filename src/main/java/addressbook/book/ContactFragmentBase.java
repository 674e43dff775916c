/*
 * Connects a fragment to Hilt by wrapping the host context in a FragmentComponentManager wrapper,
 * building the fragment's component on first use, and injecting the concrete ContactFragment once
 * while it attaches. getContext, onGetLayoutInflater and the view-model factory all go through
 * that wrapper or component. The contextWrapper and injected fields carry state between the attach
 * callbacks.
 */
package addressbook.book;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBottomNavigationFragment;
import app.base.BaseViewModel;

import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import io.lanrerex.android.addressbook.book.ContactFragment;

public abstract class ContactFragmentBase<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;
    // when set, getContext() returns the wrapper even without a host context
    public boolean getContextFixDisabled;
    /**
     * volatile, so a manager set by one thread is seen fully built by threads that read it outside
     * the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Builds the wrapper only once and reads the context-fix flag from the same host context at
     * that moment; later calls keep the first wrapper.
     */
    public final void initComponentManager() {
        if (contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag clear, the result is null instead of a wrapper.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        } else {
            initComponentManager();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Second check under the lock: two threads that both saw null cannot each build a
                // manager.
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
        ContextWrapper contextWrapper = this.contextWrapper;

        // If a wrapper already exists, its activity must be the one passed in; otherwise this
        // check fails with the message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // Both onAttach overloads may run for one attach, so the flag limits injection to the
        // first; the cast needs the concrete class to be ContactFragment.
        if (!injected) {
            injected = true;
            ((ContactFragmentInjector) generatedComponent()).inject((ContactFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater get a context wrapped around this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            ((ContactFragmentInjector) generatedComponent()).inject((ContactFragment) this);
        }
    }
}

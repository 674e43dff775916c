package addressbook.send;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBottomNavigationFragment;
import app.base.BaseViewModel;
import app.databinding.ViewBinding;
import app.di.hilt.ComponentManager;
import app.di.hilt.FragmentContextWrapper;
import app.orders.Preconditions;
import app.util.android.ContextFixCheck;

import viewmodels.HiltViewModelFactories;

import io.lanrerex.android.addressbook.send.SendAddressBookFragment;

import components.GeneratedComponent;

/**
 * Wraps the fragment context, injects fields once on first attach, and routes view models through
 * HiltViewModelFactories.
 */
public abstract class HiltBaseFragment<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseBottomNavigationFragment<VB, VM>
        implements GeneratedComponent {

    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();

    public FragmentContextWrapper componentContext;
    public boolean canUseContext;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The component is created once under componentLock; the volatile field lets later calls
        // skip the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentContext;
        // A retained fragment reattached to another activity would keep a wrapper tied to the old
        // one, so that case fails here.
        Preconditions.checkState(
                wrapper == null || ComponentManager.unwrapActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments" +
                        " should not be retained."
        );
        ensureComponentContext();
        // The injected flag keeps injection to one run, even when both onAttach overloads are
        // called.
        if (!injected) {
            injected = true;
            ((SendAddressBookInjector) generatedComponent())
                    .inject((SendAddressBookFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Null only when there is no base context and the context fix is off. Otherwise the first
        // wrapper is returned, even after detach.
        if (super.getContext() == null && !canUseContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    /**
     * The wrapper is made once and kept for the fragment's lifetime.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = new FragmentContextWrapper(superContext, this);
            canUseContext = ContextFixCheck.isContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context wrapper that carries this fragment.
        return superInflater.cloneInContext(
                new FragmentContextWrapper(superInflater, this)
        );
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        return HiltViewModelFactories.createFactory(this, superFactory);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((SendAddressBookInjector) generatedComponent())
                    .inject((SendAddressBookFragment) this);
        }
    }
}

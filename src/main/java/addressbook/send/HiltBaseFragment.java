/*
 * Connects a Hilt component to a view-binding fragment. The component is created lazily. The
 * fragment's context and layout inflater are wrapped so that lookups reach that component, and
 * field injection runs once on attach. Both onAttach overloads call ensureComponentContext before
 * injecting, so the wrapper exists before injected code asks for a context. Injection casts the
 * component to SendAddressBookInjector and the fragment to SendAddressBookFragment, so a subclass
 * of any other type fails with ClassCastException on attach.
 */
package addressbook.send;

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


import io.lanrerex.android.addressbook.send.SendAddressBookFragment;


public abstract class HiltBaseFragment<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseBottomNavigationFragment<VB, VM>
        implements GeneratedComponentManager {

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public ContextWrapper componentContext;
    public boolean canUseContext;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // This is double-checked creation under componentLock. Because the field is volatile,
        // other threads see a fully built manager without taking the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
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
        ContextWrapper wrapper = componentContext;
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to a
        // different activity, meaning this same fragment instance was kept and attached to another
        // host.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments" +
                        " should not be retained."
        );
        ensureComponentContext();
        // The flag keeps injection to one run even though androidx's onAttach(Context) also calls
        // this overload when the host is an activity.
        if (!injected) {
            injected = true;
            ((SendAddressBookInjector) generatedComponent())
                    .inject((SendAddressBookFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // After detach, super.getContext() is null. The wrapper is then returned only if
        // canUseContext was set when it was built; otherwise the result is null, as with a plain
        // fragment.
        if (super.getContext() == null && !canUseContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
            // The wrapper is built once and kept across later attaches. canUseContext is true only
            // when Hilt's getContext fix flag is disabled for this context.
            canUseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context makes views inflated by this fragment see
        // the component context.
        return superInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(superInflater, this)
        );
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        // Hilt's factory creates Hilt view models and falls back to the default factory for all
        // others.
        return DefaultViewModelFactories.getFragmentFactory(this, superFactory);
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

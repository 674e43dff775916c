/*
 * Base for the edit-contact fragment that attaches it to a Hilt dependency component. On attach it
 * wraps the host context, lazily builds one component manager and injects the fragment a single
 * time. getContext and onGetLayoutInflater then hand out wrappers built against this fragment, so
 * lookups and inflated views resolve through the component. View models come from Hilt's fragment
 * factory layered over the inherited default factory.
 */
package addressbook.create;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.base.BaseBottomNavigationFragment;
import app.base.BaseViewModel;

import io.lanrerex.android.addressbook.create.EditContactFragment;

public abstract class HiltEditContactFragmentBase<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Created once on first attach or context request and reused afterwards.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * True when the context-fix flag is disabled; getContext then keeps returning the wrapper
     * after the base context is gone.
     */
    public boolean hasBaseContext;
    /**
     * Set before injecting, so a later onAttach does not inject a second time.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the fix active, null is returned instead of a stale wrapper;
        // otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once set, and the recheck under
        // the lock keeps two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // A first attach passes because no wrapper exists yet; a later attach fails unless it
        // comes from the same activity the wrapper was built for.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Injection casts the component to EditContactFragmentInjector and this to
        // EditContactFragment, so only that subclass may extend this base.
        if (!this.injected) {
            this.injected = true;
            ((EditContactFragmentInjector) generatedComponent()).injectFragment((EditContactFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inherited inflater is cloned with a component wrapper, so views it inflates see the
        // Hilt context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((EditContactFragmentInjector) generatedComponent()).injectFragment((EditContactFragment) this);
        }
    }
}

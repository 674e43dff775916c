/*
 * Gives a dialog fragment Hilt-style dependency injection. It wraps the host context in a
 * component-aware ContextWrapper and creates the FragmentComponentManager lazily. On the first
 * attach it injects the fragment through QrFragmentInjector. getContext, the layout inflater and
 * the default ViewModel factory all go through that wrapper or Hilt's factories, so subclasses see
 * the component scope. The wrapper is built by initComponentContext, which runs from either
 * onAttach overload or from getContext. After that it is kept for the life of the instance.
 */
package addressbook.qr.di;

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





import io.lanrerex.android.addressbook.qr.ContactQrFragment;

import app.base.BaseViewModel;
import app.base.BaseViewModelDialogFragment;


public abstract class InjectableFragment<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseViewModelDialogFragment<VB, VM> implements GeneratedComponentManager {

    /**
     * Volatile so that the unlocked first check in generatedComponent sees a manager fully
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
    public boolean disableGetContext;
    public boolean injected = false;

    public final void initComponentContext(){
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach the parent context is null. Null is returned unless the context fix is
        // disabled, in which case the wrapper built earlier is handed back.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking takes the lock only while the manager is still null. The second
        // check stops two racing threads from each building one.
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
        // Fails when the fragment is re-attached to a different activity, because the existing
        // wrapper still points at the first one.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        // Both attach overloads can run during a single attach, so the flag limits injection to
        // once. The cast fails unless this instance is a ContactQrFragment.
        if (!injected){
            injected = true;
            ((QrFragmentInjector) generatedComponent()).inject(ContactQrFragment.class.cast(this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapper so views inflated by this fragment get the
        // component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected){
            injected = true;
            ((QrFragmentInjector) generatedComponent()).inject(ContactQrFragment.class.cast(this));
        }
    }
}

/*
 * Fragment base that hooks the tokens picker screen into Hilt injection. On attach it wraps the
 * host context in a Hilt wrapper, lazily builds the fragment component, and injects the fragment
 * once through TokensPickerInjector. getContext and onGetLayoutInflater return that wrapper so
 * inflated views share the component, and Hilt wraps the default ViewModel factory. The concrete
 * instance must be a TokensPickerFragment, because injection casts this to it.
 */
package app.viewmodel.delegates;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBottomNavigationFragment;
import app.base.BaseViewModel;

import io.lanrerex.android.feature.picker.tokens.TokensPickerFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.viewbinding.ViewBinding;

public abstract class BaseTokensPickerFragment<VB extends ViewBinding, VM extends BaseViewModel> extends pickerbase.BaseBindingFragment<VB, VM> implements GeneratedComponentManager {
    /**
     * Built on the first generatedComponent call and reused after that.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * Hilt wrapper around the host context, created once and never reset, so a reattach reuses it.
     */
    public ContextWrapper componentManager;
    /**
     * When true, getContext still returns the wrapper after the fragment's own context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Ensures injection happens once, even if both onAttach overloads run for one attach.
     */
    public boolean injected = false;

    public final void initComponentManager() {
        if (componentManager == null) {
            Context baseContext = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(baseContext, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, a detached fragment returns no context rather than the old
        // wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    // Lazily creates the component holder with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = componentManager;
        // Throws IllegalStateException when the stored wrapper belongs to another activity, which
        // a retained fragment would cause on reattach.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            ((TokensPickerInjector) generatedComponent()).injectTokensPicker((TokensPickerFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses the wrapper, so inflated views resolve this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach(Context) may already call onAttach(Activity) and inject; the flag stops a
        // second injection.
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            ((TokensPickerInjector) generatedComponent()).injectTokensPicker((TokensPickerFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Annotated view models come from Hilt's factory and all others from the superclass
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

package app.addressbook.inject;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModel;
import app.base.BaseViewModelDialogFragment;
import app.orders.Preconditions;
import app.util.android.ContextFixCheck;
import factories.HiltViewModelFactories;
import generated.GeneratedComponent;
import app.di.hilt.ComponentManager;
import app.di.hilt.FragmentContextWrapper;
import viewbinding.ViewBinding;

import io.lanrerex.android.addressbook.picker.AvatarPickerFragment;

/**
 * Base that wires dependency injection into the fragment before its own code runs.
 */
public abstract class AvatarPickerFragmentBase<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelDialogFragment<VB, VM> implements GeneratedComponent {
    public volatile ComponentManager componentManager;

    public final Object componentLock = new Object();

    public FragmentContextWrapper contextWrapper;

    public boolean isHiltContext;

    public boolean injected = false;

    /**
     * Builds the wrapper once per instance; later calls keep the first context and flag.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            isHiltContext = ContextFixCheck.isContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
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
        FragmentContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || ComponentManager.getActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initContextWrapper();
        // The injected flag makes injection happen once even though both onAttach overloads may
        // run.
        if (!injected) {
            injected = true;
            ((AvatarPickerInjector) generatedComponent()).inject((AvatarPickerFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((AvatarPickerInjector) generatedComponent()).inject((AvatarPickerFragment) this);
        }
    }
}

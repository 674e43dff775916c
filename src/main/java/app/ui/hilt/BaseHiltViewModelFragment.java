package app.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModel;
import app.base.BaseViewModelDialogFragment;
import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;



import io.lanrerex.android.presentation.ui.swap.us.UsSignFragment;

/**
 * A base fragment with a view binding and a view model that gets its dependencies injected
 * through Hilt.
 *
 * @param <VB> The type of the ViewBinding class associated with the fragment.
 * @param <VM> The type of the view model associated with the fragment.
 */
public abstract class BaseHiltViewModelFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelDialogFragment<VB, VM> implements GeneratedComponentManager {

    // Wraps the fragment context for dependency injection
    public ContextWrapper contextWrapper;
    /**
     * Set once, together with the wrapper, from the context at that moment.
     */
    public boolean contextWrapperFromActivity;
    public volatile FragmentComponentManager generatedComponentManager;

    /**
     * Guards only the first creation of the component manager.
     */
    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Initializes the context wrapper if not already initialized.
     */
    public final void initContextWrapper() {
        // Only the first call builds the wrapper; later calls keep it and the flag.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperFromActivity = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the wrapped context, or null while detached unless the flag above is set.
     *
     * @return The context object for the fragment.
     */
    @Override
    public final Context getContext() {
        // After detach the parent context is null, so this returns null unless the flag was set.
        // When the flag is set, the wrapper already exists and no new one is built.
        if (super.getContext() == null && !contextWrapperFromActivity) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The parent's default factory is passed to DefaultViewModelFactories.getFragmentFactory, so view models are created through
        // it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the generated component, creating its manager on first use.
     *
     * @return The fragment's generated component.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The field is volatile, so a thread that sees it non-null also
        // sees a fully built manager.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, or when FragmentComponentManager.findActivity of the existing wrapper is this same
        // activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initContextWrapper();
        // Both overloads may run for one attach, and this flag keeps injection to once. The cast
        // throws ClassCastException unless this is a UsSignFragment.
        if (!injected) {
            injected = true;
            ((UsSignFragmentInjector) generatedComponent()).inject((UsSignFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater with a new wrapper, so inflated views get the wrapped
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created before injection, because injection needs the component.
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((UsSignFragmentInjector) generatedComponent()).inject((UsSignFragment) this);
        }
    }
}

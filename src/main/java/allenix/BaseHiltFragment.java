package allenix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBottomNavigationFragment;
import app.base.BaseViewModel;

import io.lanrerex.android.presentation.ui.walletConnect.connect_approve.WcAlleNixFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.viewbinding.ViewBinding;

/**
 * Base of a fragment that is both a fragment and an entry point into a Hilt component.
 */
public abstract class BaseHiltFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements GeneratedComponentManager {

    /**
     * Created lazily in {@link #l()}.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Used only for the double-checked creation of the generated component manager in l().
     */
    public final Object componentManagerLock = new Object();
    /**
     * Guards against injecting twice, since both onAttach overloads run the injection.
     */
    public boolean injected = false;
    public ContextWrapper componentContext;
    public boolean contextFixEnabled;

    /**
     * Creates the context wrapper on first use.
     */
    public final void initComponentManager() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Read once, on the first creation of the context wrapper.
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When the fragment is detached and the fix is off, null is returned rather than a wrapper
        // that would keep using the old context.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        initComponentManager();
        return componentContext;
    }

    /**
     * Calls the superclass's getDefaultViewModelProviderFactory() and wraps the created
     * {@link ViewModelProvider.Factory} to add additional Hilt-specific details.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double check locking for initializing the generatedComponentManager
        if (generatedComponentManager == null) {
            // The volatile field plus this lock make sure only one manager is created and that
            // other threads see it fully built.
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }

        return generatedComponentManager.generatedComponent();
    }

    /**
     * Called once this fragment has been associated with its {@link Activity}; checks that it is
     * not attached to a different activity and injects the fragment once.
     *
     * @param activity The {@link Activity} with which this fragment is associated.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A second attach to a different activity fails here, because the wrapper created earlier
        // still holds the first context.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentManager();
        if (!injected) {
            // Set before injecting so that a call back into onAttach during injection does not
            // inject again.
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((WcAlleNixFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater see the Hilt context wrapper rather than the plain
        // activity context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Same work as the Activity overload; the injected flag keeps the two paths from injecting
        // twice.
        initComponentManager();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((WcAlleNixFragment) this);
        }
    }
}

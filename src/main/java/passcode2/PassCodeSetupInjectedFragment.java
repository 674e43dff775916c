package passcode2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;

import io.lanrerex.android.R;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import passcode.PasscodeBaseFragment;

import io.lanrerex.android.presentation.ui.passcode.setup.PassCodeSetupFragment;
import io.lanrerex.android.presentation.ui.passcode.setup.PassCodeSetupViewModel;
import passcode.PasscodeInjector;

/**
 * Hilt-style base for the passcode set-up screen. It gives the fragment a wrapped context, injects
 * its fields once on attach, and supplies a view model factory.
 */
public abstract class PassCodeSetupInjectedFragment extends PasscodeBaseFragment<PassCodeSetupViewModel> implements GeneratedComponentManager {
    public ContextWrapper viewComponentManager;
    public boolean contextInjected;
    /**
     * This is volatile so the unlocked first check in generatedComponent() sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Guards against a second inject when both onAttach overloads run for one attach.
     */
    public boolean injected = false;

    /**
     * Slides the next screen in from the left.
     */
    protected final NavOptions animSlideInLeft = new NavOptions.Builder()
        .setEnterAnim(R.anim.slide_in_left).setPopExitAnim(R.anim.slide_out_left).build();

    public PassCodeSetupInjectedFragment() {
    }

    /**
     * Opens the screen of the given action through the view model's navigation events.
     */
    public final void showFragment(NavDirections directions, NavOptions navOptions) {
        getViewModel().navigate(directions, navOptions);
    }

    /**
     * The wrapper is built once and then reused. A later attach does not replace it.
     */
    public final void initComponentManager() {
        if (viewComponentManager == null) {
            viewComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach there is no host context. Null is returned unless the context fix was on
        // when the wrapper was first built.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initComponentManager();
        return viewComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so the view models this fragment requests can be built through
        // the Hilt factory.
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the manager is created at most once, even when several threads
        // race here.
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
        ContextWrapper wrappedActivity = viewComponentManager;
        // A fragment that was already wrapped may only reattach to the same activity. A different
        // one fails this check.
        Preconditions.checkArgument(
            wrappedActivity == null
                || FragmentComponentManager.findActivity(wrappedActivity) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initComponentManager();
        // Injection runs once per instance. The cast below only works when the concrete class is
        // PassCodeSetupFragment.
        if (!injected) {
            injected = true;
            ((PasscodeInjector) generatedComponent())
                .injectPassCodeSetupFragment(((PassCodeSetupFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context tied to the fragment, not just to the
        // activity.
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            ((PasscodeInjector) generatedComponent())
                .injectPassCodeSetupFragment(((PassCodeSetupFragment) this));
        }
    }
}

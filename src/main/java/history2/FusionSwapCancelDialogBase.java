/*
 * Hilt injection base for the fusion swap cancel dialog. It wraps the fragment's context and
 * layout inflater so lookups go through a fragment component, creates that component lazily and
 * injects the dialog once on attach. ensureInjected must run before getContext can return the
 * wrapper, and both onAttach overloads call it before injecting through
 * FusionSwapCancelDialogInjector.
 */
package history2;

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





import io.lanrerex.android.feature.history.impl.confirmation.cancel.fusion.FusionSwapCancelDialog;


public abstract class FusionSwapCancelDialogBase<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseViewModelDialogFragment<VB, VM>
        implements GeneratedComponentManager {

    public final Object componentLock = new Object();

    public volatile FragmentComponentManager componentManager;

    public boolean contextInjected;

    /**
     * Created once from the first fragment context and kept across calls; onAttach compares its
     * activity with any new one.
     */
    public ContextWrapper hiltContext;

    public boolean injected = false;

    public final void ensureInjected() {
        if (hiltContext == null) {
            Context context = super.getContext();
            hiltContext = FragmentComponentManager.createContextWrapper(context, this);
            // contextInjected becomes true only when the FragmentGetContextFix flag is disabled.
            // In that case getContext keeps returning the wrapper even after the fragment's own
            // context is gone; otherwise it returns null once detached.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        } else {
            this.ensureInjected();
            return hiltContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile read skips the lock once the manager exists, and
        // the second check inside componentLock stops two threads from each creating one.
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
        ContextWrapper wrapper = hiltContext;
        Preconditions.checkState(
                hiltContext == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureInjected();
        // Both attach overloads can run for one attach, so the injected flag makes inject happen
        // only once. The cast assumes this instance is a FusionSwapCancelDialog.
        if (!injected) {
            injected = true;
            ((FusionSwapCancelDialogInjector) generatedComponent()).inject((FusionSwapCancelDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by the dialog get a context wrapping this inflater, so they see the
        // fragment's Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureInjected();
        if (!this.injected) {
            this.injected = true;
            ((FusionSwapCancelDialogInjector) this.generatedComponent()).inject((FusionSwapCancelDialog) this);
        }
    }
}

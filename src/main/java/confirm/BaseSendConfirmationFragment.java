package confirm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import io.lanrerex.android.presentation.ui.send.confirm.SendConfirmationFragment;

/**
 * Hilt base of the send confirmation screen; the injection component is built lazily and injection runs at most once per
 * instance.
 */
public abstract class BaseSendConfirmationFragment extends send.confirmation.SendConfirmationFragment<SendConfirmationViewModel> implements GeneratedComponentManager {
    public ContextWrapper componentManager;
    public boolean componentManagerNeedsContext;
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Recorded once, together with the wrapper, so getContext can still return a context
            // after detach when enabled.
            this.componentManagerNeedsContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null once detached unless the context fix is on, matching the plain Fragment
        // behavior.
        if (super.getContext() == null && !this.componentManagerNeedsContext) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; volatile makes a ComponentManager published by one thread fully
        // visible to others.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // A retained fragment reattached to a different activity would keep a stale wrapper, so
        // that case fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // Both onAttach overloads can run on one attach; the flag stops a second injection.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SendConfirmationInjector) generatedComponent()).injectSendConfirmation((SendConfirmationFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Layout inflation uses a wrapped context so views inflated here can reach the fragment's
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SendConfirmationInjector) generatedComponent()).injectSendConfirmation((SendConfirmationFragment) this);
    }

    /** The send confirmation says so; other screens on this base are not confirmations. */
    public boolean isConfirmationScreen() {
        return false;
    }
}

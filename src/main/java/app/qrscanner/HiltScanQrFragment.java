/*
 * Base fragment that brings dependency injection to the QR scanner screen. It hands out a context
 * wrapped by FragmentComponentManager, builds the component manager lazily under a lock, and
 * injects the fragment on its first attach. Both onAttach overloads call initComponentContext
 * before injecting, so the wrapped context exists before generatedComponent is first used. The
 * injected flag makes later attaches skip injection. Injection casts this to ScanQrCodeFragment,
 * so attaching any other subclass fails that cast.
 */
package app.qrscanner;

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
import io.lanrerex.android.presentation.ui.qrScanner.ScanQrCodeFragment;

public abstract class HiltScanQrFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean componentContextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Wraps the base context only the first time. It also records the FragmentGetContextFix flag,
     * which getContext reads after the fragment is detached.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.componentContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment has a null base context. In that case the cached wrapper is returned
        // only if the fix flag was set when the context was first wrapped; otherwise the result is
        // null, as for any detached fragment.
        if (super.getContext() == null && !this.componentContextInjected) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets the injection library build view models for this fragment, falling back to the base
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes a manager built on one thread visible
        // to others, and the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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
        // A wrapper left from an earlier attach must belong to this same activity. Re-attaching to
        // a different activity fails here, because the cached wrapper would still point at the old
        // one.
        Preconditions.checkArgument(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Guards against injecting twice when both onAttach overloads run for the same attach.
        if (!this.injected) {
            this.injected = true;
            ((ScanQrFragmentInjector) generatedComponent()).injectScanQrFragment((ScanQrCodeFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a component-aware context wrapper, so views inflated by this
        // fragment can reach its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ScanQrFragmentInjector) generatedComponent()).injectScanQrFragment((ScanQrCodeFragment) this);
        }
    }
}

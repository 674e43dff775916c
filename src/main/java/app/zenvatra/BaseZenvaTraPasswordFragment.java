/*
 * Gives ZenvaTraPasswordFragment Hilt member injection. Either onAttach overload first creates
 * componentContext, a wrapper of the host context built once, then injects members a single time
 * through the ZenvaTraPasswordInjector cast of the component that generatedComponent lazily
 * creates. getContext returns that wrapper, onGetLayoutInflater clones the inflater onto a
 * wrapper, and the default ViewModel factory passes through Hilt's fragment factory helper.
 * injectIfNeeded runs before the injection step in both overloads.
 */
package app.zenvatra;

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


import app.backuppassword.AppViewModel;
import app.backuppassword.InputFragment;

import io.lanrerex.android.presentation.ui.settings.backup.password.verification.ZenvaTraPasswordFragment;

/**
 * Hilt injection base of {@link ZenvaTraPasswordFragment}.
 */
public abstract class BaseZenvaTraPasswordFragment<VM extends AppViewModel> extends InputFragment<VM> implements GeneratedComponentManager {
    // injection start
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock for the lazy creation of componentManager.
     */
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
    /**
     * Holds the FragmentGetContextFix flag; when true, getContext keeps returning componentContext
     * after the host context becomes null.
     */
    public boolean componentInjected;
    public boolean injected = false;

    public final void injectIfNeeded() {
        // The wrapper is built only on the first call; a later attach reuses it, which is why
        // onAttach(Activity) checks that it still belongs to the same activity.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.componentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.componentInjected) {
            return null;
        } else {
            this.injectIfNeeded();
            return this.componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field makes an already published manager visible to this unlocked check,
        // and the re-check under componentLock stops a second manager being created.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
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
        Context contextWrapper = this.componentContext;
        // Throws IllegalStateException when an earlier wrapper resolves to another activity, such
        // as when a retained fragment is re-attached elsewhere.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
        if (!this.injected) {
            // Set before inject, so a later attach through the same or the other overload does not
            // inject again.
            this.injected = true;
            ((ZenvaTraPasswordInjector) this.generatedComponent()).inject((ZenvaTraPasswordFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((ZenvaTraPasswordInjector) this.generatedComponent()).inject((ZenvaTraPasswordFragment) this);
        }
    }
    // injection end
}

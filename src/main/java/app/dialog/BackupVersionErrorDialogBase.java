/*
 * Wires a dialog fragment into Hilt injection. It wraps the fragment's context in a
 * component-aware ContextWrapper, builds one FragmentComponentManager lazily, and injects the
 * concrete BackupVersionErrorDialog once on attach. Each attach calls initializeContextWrapper
 * before injecting, so getContext, onGetLayoutInflater and the view-model factory all hand out
 * objects tied to one component. The wrapper, the init flag and the injected flag are shared by
 * both onAttach overloads. The subclass must be BackupVersionErrorDialog, or the inject cast
 * fails.
 */
package app.dialog;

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

import io.lanrerex.android.presentation.ui.backup.versionError.BackupVersionErrorDialog;

public abstract class BackupVersionErrorDialogBase<VB extends ViewBinding,
        VM extends BaseViewModel> extends BaseViewModelDialogFragment<VB, VM> implements GeneratedComponentManager {
    public ContextWrapper hiltContextWrapper;
    public boolean hiltContextInitialized;

    /**
     * Builds the wrapper only on the first call, so later attaches reuse it; the flag records
     * whether the library's getContext fix is disabled.
     */
    public final void initializeContextWrapper() {
        if (this.hiltContextWrapper == null) {
            this.hiltContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context this returns null, unless the fix-disabled flag is set, in which
        // case the cached wrapper is still returned after detach.
        if (super.getContext() == null && !this.hiltContextInitialized) {
            return null;
        }
        this.initializeContextWrapper();
        return this.hiltContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field makes concurrent callers share one manager
        // rather than each building its own.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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
        ContextWrapper wrapper = this.hiltContextWrapper;
        // A first attach passes because the wrapper is still null; a later attach to an activity
        // other than the one the cached wrapper holds fails here.
        Preconditions.checkArgument(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        this.initializeContextWrapper();
        // The flag limits injection to one run, even when both onAttach overloads fire for the
        // same attach.
        if (!this.injected) {
            this.injected = true;
            ((BackupVersionErrorDialogInjector) this.generatedComponent()).inject((BackupVersionErrorDialog) this);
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
        this.initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((BackupVersionErrorDialogInjector) this.generatedComponent()).inject((BackupVersionErrorDialog) this);
        }
    }

    public boolean injected = false;
}

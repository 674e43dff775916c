/*
 * Adds dependency injection to SeedBackupRequiredFragment, a bottom sheet built on
 * BaseBottomSheetDialogFragment that takes only a ViewBinding type and no view model type. A
 * single FragmentComponentManager, created on demand under componentLock, supplies the component
 * that injects the fragment during its first attach. The same context wrapper then backs
 * getContext, and a fresh wrapper around the inflater backs the layout inflater.
 */
package app.derivation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBottomSheetDialogFragment;

import io.lanrerex.android.presentation.ui.newWallet.derivation.SeedBackupRequiredFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.viewbinding.ViewBinding;

public abstract class BaseSeedBackupRequiredFragment<VB extends
    ViewBinding> extends BaseBottomSheetDialogFragment<VB> implements GeneratedComponentManager {

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ContextWrapper nativeContextWrapper;

  /**
   * Set together with the wrapper; getContext checks it only when the host context is null.
   */
  public boolean contextInjected;

  /**
   * Guards the one-time injection that both onAttach overloads share.
   */
  public boolean injected = false;

  // Creates the fragment context wrapper on first use.
  public final void ensureContextWrapper() {
    if (nativeContextWrapper == null) {
      nativeContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureContextWrapper();
    return nativeContextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The view model factory comes from Hilt and wraps the base class's factory as its default.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Checked twice, outside and inside the lock, so the manager is built once even when calls run
    // at the same time.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  // Fails when the fragment is attached again to a different activity.
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before ensureContextWrapper runs, so the check sees the wrapper from an earlier
    // attach and not one built now.
    ContextWrapper contextWrapper = nativeContextWrapper;
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained." );
    ensureContextWrapper();
    // The cast fails with ClassCastException unless this object is a SeedBackupRequiredFragment.
    if (!injected) {
      injected = true;
      ((SeedBackupRequiredInjector) generatedComponent()).inject((SeedBackupRequiredFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    // This path may reach the injected check after onAttach(Activity) has already done the
    // injection.
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((SeedBackupRequiredInjector) generatedComponent()).inject((SeedBackupRequiredFragment) this);
    }
  }
}

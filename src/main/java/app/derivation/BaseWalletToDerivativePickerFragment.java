/*
 * Injects WalletToDerivativePickerFragment through Hilt on top of BaseBottomNavigationFragment.
 * Attach is the entry point: it builds the cached context wrapper from the host context, checks
 * that a repeated attach targets the same activity, and injects once through the lazily created
 * component. Afterwards the wrapper serves getContext, and a new wrapper around the inflater
 * serves onGetLayoutInflater.
 */
package app.derivation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBottomNavigationFragment;
import app.base.BaseViewModel;

import io.lanrerex.android.presentation.ui.newWallet.derivation.WalletToDerivativePickerFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.viewbinding.ViewBinding;

public abstract class BaseWalletToDerivativePickerFragment<VB extends ViewBinding,
    VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements GeneratedComponentManager {

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Null until the first attach or context request; once set, it ties the fragment to the activity
   * it was built from.
   */
  public ContextWrapper nativeContextWrapper;

  public boolean contextInjected;

  /**
   * Starts false and only ever becomes true; nothing resets it, so injection happens once per
   * instance.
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
    // A detached fragment with the fix enabled gets null; with the fix disabled, it gets the
    // wrapper built during an earlier attach.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureContextWrapper();
    return nativeContextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegating keeps the base factory for any view model Hilt does not provide.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // The lock is taken only while the manager is missing; later calls read the volatile field
      // directly.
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
    ContextWrapper contextWrapper = nativeContextWrapper;
    // Throws IllegalStateException when the earlier wrapper belongs to another activity, for
    // example after the fragment outlived its first activity.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained." );
    ensureContextWrapper();
    // The cast requires the runtime class to be WalletToDerivativePickerFragment.
    if (!injected) {
      injected = true;
      ((WalletToDerivativePickerInjector) generatedComponent()).inject((WalletToDerivativePickerFragment) this);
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
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((WalletToDerivativePickerInjector) generatedComponent()).inject((WalletToDerivativePickerFragment) this);
    }
  }
}

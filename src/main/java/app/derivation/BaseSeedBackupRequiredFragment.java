package app.derivation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBottomSheetDialogFragment;

import io.lanrerex.android.presentation.ui.newWallet.derivation.SeedBackupRequiredFragment;

/**
 * Injecting base for the seed-backup sheet; the subclass must be SeedBackupRequiredFragment or the
 * inject cast fails.
 */
public abstract class BaseSeedBackupRequiredFragment<VB extends
    h4.a_2> extends BaseBottomSheetDialogFragment<VB> implements kp.b_2 {

  public volatile hp.f_2 componentManager;

  public final Object componentLock = new Object();

  public hp.h_2 nativeContextWrapper;

  public boolean contextInjected;

  public boolean injected = false;

  // Creates the fragment context wrapper on first use.
  public final void ensureContextWrapper() {
    // Built once; later calls keep the first wrapper even if the base context changes.
    if (nativeContextWrapper == null) {
      nativeContextWrapper = new hp.h_2(super.getContext(), this);
      contextInjected = ep.a_2.a(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only while detached and before a wrapper exists; afterwards the wrapper is
    // returned.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureContextWrapper();
    return nativeContextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return gp.a_2.a(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object l() {
    // Double-checked locking on a volatile field; at most one manager is ever created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new hp.f_2(this);
        }
      }
    }
    return componentManager.l();
  }

  // Fails when the fragment is attached again to a different activity.
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    hp.h_2 contextWrapper = nativeContextWrapper;
    // Throws when an earlier wrapper belongs to a different activity than the one now attaching.
    h0.v_2.d(
        contextWrapper == null || hp.f_2.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained." );
    ensureContextWrapper();
    // Both onAttach overloads may run; injection happens only the first time.
    if (!injected) {
      injected = true;
      ((SeedBackupRequiredInjector) l()).inject((SeedBackupRequiredFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views see a context tied to this fragment.
    return inflater.cloneInContext(new hp.h_2(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((SeedBackupRequiredInjector) l()).inject((SeedBackupRequiredFragment) this);
    }
  }
}

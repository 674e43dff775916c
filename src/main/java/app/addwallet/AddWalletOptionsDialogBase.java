/*
 * Connects a bottom actions dialog to Hilt injection. On attach it wraps the host context, checks
 * that a repeat attach comes from the same activity, and then injects once through the generated
 * component cast to AddWalletOptionsInjector. getContext and layout inflation hand out
 * fragment-bound wrappers, so views can resolve this dialog's bindings.
 */
package app.addwallet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import io.lanrerex.android.feature.add_new_wallet.impl.options.AddWalletOptionsDialog;
import io.lanrerex.android.feature.bottom_actions.impl.BottomActionsDialog;

public abstract class AddWalletOptionsDialogBase extends BottomActionsDialog {

  /**
   * Context wrapper for this fragment, created lazily by {@link #initComponentManager()}.
   */
  public ContextWrapper componentContext;

  /**
   * Whether {@link #getContext()} may create the wrapper while super.getContext() is null.
   */
  public boolean needsContextFix;

  /**
   * Builds the wrapper and the flag only while componentContext is null, so both come from the
   * first base context seen.
   */
  public final void initComponentManager() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects the dependencies of this dialog the first time it is called.
   */
  @Override
  public final void injectOnce() {
    if (injected) {
      return;
    }
    // The flag is set before injecting, so a later onAttach call returns at once instead of
    // injecting twice.
    injected = true;
    ((AddWalletOptionsInjector) generatedComponent())
        .inject(((AddWalletOptionsDialog) this));
  }

  @Override
  public final Context getContext() {
    // Before attach this returns null instead of building a wrapper with no base context, unless
    // the flag is set.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    initComponentManager();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Throws IllegalStateException if an existing wrapper belongs to a different activity.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initComponentManager();
    injectOnce();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a fragment-bound wrapper, so inflated views can look up this
    // dialog's bindings.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentManager();
    injectOnce();
  }

  public boolean injected = false;
}

package app.wallets.inject;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.orders.v_2;

import app.di.hilt.f_2;
import app.di.hilt.h_2;

import io.lanrerex.android.presentation.ui.settings.wallets.RecentlyDeletedWalletsFragment;

/**
 * Base that builds the component, wraps the context and injects the fragment exactly once on
 * attach.
 */
public abstract class RecentlyDeletedWalletsFragmentBase<VM extends WalletsViewModel> extends WalletsFragment<VM> implements kp.b_2 {
  /**
   * The context wrapper, or {@code null} until it has been created.
   */
  public h_2 componentManager;

  /**
   * When set, {@link #getContext()} keeps returning the wrapper after the fragment is detached.
   */
  public boolean disableGetContextFix;

  public volatile f_2 component;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Runs once; later calls keep the first wrapper, so a fragment reattached elsewhere still holds
   * the old one.
   */
  public final void initializeComponentContext() {
    if (componentManager == null) {
        Context context = super.getContext();
        componentManager = new h_2(context, this);
        this.disableGetContextFix = ep.a_2.a(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Once detached, returns null unless disableGetContextFix was set when the wrapper was built.
    if (super.getContext() == null && !disableGetContextFix)  {
      return null;
    } else {
      initializeComponentContext();
      return componentManager;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return gp.a_2.a(
        /* fragment= */ this,
        /* delegateFactory= */ super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object l() {
    // Double-checked creation; the volatile field lets callers outside the lock see a fully built
    // component.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = new f_2(this);
        }
      }
    }
    return component.l();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    h_2 componentManager = this.componentManager;
    // A second attach must reach the same activity as the wrapper, otherwise this check trips.
    v_2.d(
        componentManager == null
            || f_2.b(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // The injected flag stops the second onAttach overload from injecting again.
    if (!injected) {
      injected = true;
      ((RecentlyDeletedWalletsInjector) l()).injectRecentlyDeletedWalletsFragment((RecentlyDeletedWalletsFragment) this);
    }}

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a wrapper built around the inflater, not the fragment's context wrapper.
    return inflater.cloneInContext(new h_2(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((RecentlyDeletedWalletsInjector) l()).injectRecentlyDeletedWalletsFragment((RecentlyDeletedWalletsFragment) this);
    }
  }
}

/*
 * Ties this dialog fragment to Hilt by wrapping its host context, creating its component on first
 * request and injecting the concrete BackupReminderFragment once. The first onAttach builds the
 * context wrapper, then generatedComponent lazily makes the FragmentComponentManager, whose
 * component is cast to BackupReminderInjector to inject the fragment. getContext,
 * onGetLayoutInflater and the view model factory all route through that component.
 */
package app.backup.inject;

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


import io.lanrerex.android.presentation.ui.newWallet.backup.BackupReminderFragment;

/**
 * Only BackupReminderFragment may extend this class, because both onAttach overloads cast this to
 * it before injecting.
 */
public abstract class BackupReminderFragmentBase<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelDialogFragment<VB, VM> implements GeneratedComponentManager {
  /**
   * The context wrapper, or {@code null} until it has been created.
   */
  public ContextWrapper componentManager;

  /**
   * When set, {@link #getContext()} keeps returning the wrapper after the fragment is detached.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile pairs with the double-checked locking in generatedComponent, so a racing thread never
   * sees a partly built manager.
   */
  public volatile FragmentComponentManager component;

  public final Object componentLock = new Object();

  /**
   * Shared by both onAttach overloads; the flag is raised before injecting, so a nested or
   * repeated attach does not inject again.
   */
  public boolean injected = false;

  public final void initializeComponentContext() {
    if (componentManager == null) {
        Context context = super.getContext();
        componentManager = FragmentComponentManager.createContextWrapper(context, this);
        // The flag is read only here, when the wrapper is made, so its value stays fixed for the
        // fragment's life.
        this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix)  {
      return null;
    } else {
      initializeComponentContext();
      return componentManager;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed as delegate, so view models Hilt does not provide are still
    // created by it.
    return DefaultViewModelFactories.getFragmentFactory(
        /* fragment= */ this,
        /* delegateFactory= */ super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = new FragmentComponentManager(this);
        }
      }
    }
    return component.generatedComponent();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentManager = this.componentManager;
    // A second attach to a different activity than the one behind the existing wrapper throws
    // IllegalStateException instead of reusing stale bindings.
    Preconditions.checkState(
        componentManager == null
            || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((BackupReminderInjector) generatedComponent()).injectBackupReminderFragment((BackupReminderFragment) this);
    }}

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    // This super call can itself reach onAttach(Activity), which may inject first; the injected
    // check keeps that from repeating.
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((BackupReminderInjector) generatedComponent()).injectBackupReminderFragment((BackupReminderFragment) this);
    }
  }
}

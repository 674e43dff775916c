/*
 * Base for a bottom sheet dialog fragment that takes part in Hilt injection. It wraps the
 * fragment's context in a component-aware ContextWrapper, builds its component manager lazily, and
 * injects itself through HistoryInjector once, on whichever onAttach overload runs first.
 * getContext and onGetLayoutInflater hand out the wrapped context, and the default view-model
 * factory is wrapped with Hilt's fragment factory.
 */
package app.sheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBottomSheetDialogFragment;
import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


import io.lanrerex.android.feature.history.impl.list.transaction.HistoryTransactionTypeBottomSheet;


public abstract class BaseBottomSheet<VB extends ViewBinding> extends BaseBottomSheetDialogFragment<VB> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Read from the base context when the wrapper is first made; while false, getContext returns
     * null whenever the fragment has no base context.
     */
    public boolean contextFixDisabled;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Creates the wrapper only once; later calls keep the first wrapper even if the base context has
   * changed.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // An existing wrapper must resolve to the activity now being attached, so attaching one
    // instance to a different activity fails here.
    Preconditions.checkState(
         contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
    + " retained.");
    initContextWrapper();
    // The injected flag keeps the two onAttach overloads from injecting the same instance twice.
    if (!injected) {
      injected = true;
      ((HistoryInjector) generatedComponent()).injectBottomSheet((HistoryTransactionTypeBottomSheet) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((HistoryInjector) generatedComponent()).injectBottomSheet((HistoryTransactionTypeBottomSheet) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the lock makes concurrent first calls create only one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

/*
 * Adds Hilt injection and a Hilt-aware view model factory to a view-binding dialog fragment. It
 * creates its own FragmentComponentManager on first request, under a lock. On attach it wraps the
 * host context, checks that a repeat attach comes from the same activity, and then injects once
 * through the component cast to BottomSheetInjector. Context lookups, layout inflation and view
 * model creation all go through this fragment's component.
 */
package app.gradientcolors;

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



import io.lanrerex.android.feature.receive.impl.color.GradientColorsBottomSheet;


public abstract class GradientColorsBaseBottomSheet<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelDialogFragment<VB, VM> implements GeneratedComponentManager {

  /**
   * Context wrapper for this fragment, created lazily by {@link #initComponentManager()}.
   */
  public ContextWrapper componentManager;

  /**
   * Whether {@link #getContext()} may create the wrapper while super.getContext() is null.
   */
  public boolean needsContextFix;

  /**
   * Builds the wrapper and the flag only while componentManager is null, so both come from the
   * first base context seen.
   */
  public final void initComponentManager() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach this returns null instead of a wrapper with no base context, unless the flag
    // is set.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    initComponentManager();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory, so view models created for this fragment can receive Hilt
    // bindings.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Volatile, so the unlocked null check in generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager component;

  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the second check under componentLock stops two threads from each
    // creating a manager.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = new FragmentComponentManager(this);
        }
      }
    }
    return component.generatedComponent();
  }

  /**
   * Injects the dependencies of this bottom sheet the first time it is called.
   */
  private void injectOnce() {
    if (injected) {
      return;
    }
    // The flag is set before injecting, so the second onAttach overload returns at once instead of
    // injecting again.
    injected = true;
    ((BottomSheetInjector) generatedComponent())
        .inject(((GradientColorsBottomSheet) this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentManager;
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

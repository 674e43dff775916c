/*
 * Hilt base for the Web3 search bottom-navigation fragment: it wraps the fragment context, creates
 * the fragment component on first use and injects the fragment once. On attach it calls
 * initializeComponentContext, then casts generatedComponent to Web3SearchFragmentInjector and
 * injects itself as Web3SearchFragment. The inflater and getContext both hand out wrappers that
 * carry this fragment. Once set, the wrapper, the component manager and the injected flag are kept
 * for the life of the instance.
 */
package app.web3search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBottomNavigationFragment;
import app.base.BaseViewModel;
import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;




import io.lanrerex.android.presentation.ui.web3.search.Web3SearchFragment;

public abstract class Web3SearchFragmentBase<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements GeneratedComponentManager {
  public ContextWrapper fragmentComponentManager;

  /**
   * Read from the context when the wrapper is first built; when true, getContext keeps returning
   * the wrapper after detach instead of null.
   */
  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Web3SearchFragmentBase() {
    super();
  }

  public final void initializeComponentContext() {
    if (fragmentComponentManager == null) {
      fragmentComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return fragmentComponentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Unlocked check first so that later calls skip the lock; the locked recheck keeps creation to
    // a single manager.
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
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrappedContext = fragmentComponentManager;

    // A second attach is allowed only with the same activity the current wrapper resolves to; a
    // mismatch throws IllegalStateException.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeComponentContext();

    // Injection is keyed on this flag, not on the attach count, so reattaching never injects
    // twice.
    if (!injected) {
      injected = true;
      ((Web3SearchFragmentInjector) generatedComponent()).injectWeb3SearchFragment((Web3SearchFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone makes inflated views see the fragment-aware wrapper rather than the bare host
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((Web3SearchFragmentInjector) generatedComponent()).injectWeb3SearchFragment((Web3SearchFragment) this);
    }
  }
}

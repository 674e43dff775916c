/*
 * Base for the seed phrase screen that ties Hilt injection to the bottom-navigation fragment
 * lifecycle. Attaching lazily builds a component-aware context wrapper. It then injects the
 * fragment a single time through SeedPhraseInjector, using the component from a lazily created
 * manager. getContext, the layout inflater and the view-model factory all route through Hilt. The
 * manager is created with double-checked locking, so racing first calls share one instance.
 */
package app.ui.seed;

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



import io.lanrerex.android.presentation.ui.settings.seed.SeedPhraseFragment;


public abstract class HiltSeedPhraseFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements GeneratedComponentManager {
  /**
   * Context wrapper returned by {@link #getContext()}; created on first use.
   */
  public ContextWrapper componentManager;

  /**
   * Result of {@link ContextFixCheck} for the fragment's context. While it is false, {@link
   * #getContext()} returns null as long as the fragment has no context.
   */
  public boolean contextInjected;

  /**
   * Lazily created manager of the component used to inject this fragment.
   */
  public volatile FragmentComponentManager generatedComponentManager;

  /**
   * Guards the lazy creation of {@link #generatedComponentManager}.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Flipped before injecting so that repeated or overloaded onAttach calls inject only once.
   */
  public boolean injected = false;

  @Override
  public final Context getContext() {
    // When contextInjected is true, the earlier wrapper is returned even though no context is
    // attached now.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }

    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is tried first and delegates to the superclass default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureComponentManager() {
    // Creates the wrapper and reads the flag on the first call only. That call must happen after
    // super.onAttach has set a context.
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a wrapped context so their injection goes through this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    // The cast to SeedPhraseFragment fails with ClassCastException for any other subclass.
    if (!injected) {
      injected = true;
      ((SeedPhraseInjector) generatedComponent()).inject((SeedPhraseFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentManager;
    // Rejects re-attachment to a different activity than the one the existing wrapper was built
    // around.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      ((SeedPhraseInjector) generatedComponent()).inject((SeedPhraseFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // The unlocked check skips synchronization after creation, and volatile keeps the assignment
    // visible to other threads.
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentManager.generatedComponent();
  }
}

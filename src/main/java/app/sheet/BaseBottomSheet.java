package app.sheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBottomSheetDialogFragment;
import app.databinding.ViewBinding;
import app.di.hilt.ComponentManager;
import app.di.hilt.FragmentContextWrapper;
import app.orders.Preconditions;
import app.util.android.ContextFixCheck;

import components.GeneratedComponent;

import io.lanrerex.android.feature.history.impl.list.transaction.HistoryTransactionTypeBottomSheet;

import viewmodels.HiltViewModelFactories;

/**
 * Only HistoryTransactionTypeBottomSheet can use this: injection casts this to it, and any other
 * subclass throws ClassCastException.
 */
public abstract class BaseBottomSheet<VB extends ViewBinding> extends BaseBottomSheetDialogFragment<VB> implements GeneratedComponent {
    public FragmentContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

  @Override
  public final Context getContext() {
    // Returns null while there is no base context, unless contextFixDisabled is set.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt view models can be created for this fragment.
    return HiltViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    // Runs once; later calls keep the first wrapper and flag.
    if (contextWrapper == null) {
      contextWrapper = new FragmentContextWrapper(super.getContext(), this);
      contextFixDisabled = ContextFixCheck.isContextFixEnabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A re-attach is allowed only to the same activity the existing wrapper unwraps to.
    Preconditions.checkState(
         contextWrapper == null || ComponentManager.unwrapActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
    + " retained.");
    initContextWrapper();
    // Both onAttach overloads can run, so the flag keeps injection to a single pass.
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
    // The volatile field lets later calls skip the lock, and the lock ensures only one
    // ComponentManager is built.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context wrapper tied to this fragment.
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }
}

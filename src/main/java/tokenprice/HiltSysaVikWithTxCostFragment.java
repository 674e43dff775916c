package tokenprice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import gas.selection.BaseSysaVikFragment;
import gas.selection.BaseSysaVikViewModel;
import io.lanrerex.android.feature.gas.impl.txcost.SysaVikWithTxCostFragment;

/**
 * Hilt base for the gas sheet with the transaction cost (SysaVikWithTxCostFragment): wraps the
 * fragment context and injects members on attach.
 */
public abstract class HiltSysaVikWithTxCostFragment<VM extends BaseSysaVikViewModel> extends BaseSysaVikFragment<VM> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public volatile FragmentComponentManager generatedComponentHolder;
    public boolean disableContextWrapping = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Builds the wrapper only once, and reads the get-context flag from the same context.
     */
    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextWrapping = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless wrapping is disabled; otherwise the wrapper is handed
        // out so lookups go through Hilt.
        if (super.getContext() == null && !this.disableContextWrapping) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the field is volatile and the second check runs under the lock,
        // so only one component manager is ever created.
        if (this.generatedComponentHolder == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentHolder.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentManager;
        // A retained fragment reattached to another activity would keep stale injected members, so
        // reattaching to a different activity fails here.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // Members are injected only on the first attach.
        if (!this.injected) {
            this.injected = true;
            ((TokenPriceInjector) generatedComponent()).injectSysaVikWithTxCostFragment((SysaVikWithTxCostFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // Both onAttach overloads use the same injected flag, so injection happens at most once
        // whichever is called.
        if (!this.injected) {
            this.injected = true;
            ((TokenPriceInjector) generatedComponent()).injectSysaVikWithTxCostFragment((SysaVikWithTxCostFragment) this);
        }
    }
}

/*
 * Wires dependency injection for the assets-view settings fragment through Hilt's
 * FragmentComponentManager. On the first onAttach it builds a context wrapper tied to this
 * fragment, then builds the component lazily and injects the concrete AssetsViewSettingsFragment
 * once. getContext and onGetLayoutInflater hand out wrapped contexts so lookups and inflated views
 * reach the same component, and the default view-model factory is wrapped the same way.
 */
package app.assets.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;





import app.base.BaseBottomNavigationFragment;
import app.base.BaseViewModel;


import io.lanrerex.android.presentation.ui.assets.AssetsViewSettingsFragment;

public abstract class AssetsSettingsFragmentBase<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements GeneratedComponentManager {

    public ContextWrapper componentManager;
    public boolean disableContextFix;
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check under componentLock stops two threads from each building a manager.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    public final void initComponentManager() {
        // Only the first call builds the wrapper and reads the context-fix flag; later calls keep
        // both.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentManager;
        // A wrapper left from an earlier attach must belong to this same activity, otherwise an
        // IllegalStateException is thrown.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // Both onAttach overloads can run for one attach, so this flag keeps injection to a single
        // time; the cast fails for any subclass other than AssetsViewSettingsFragment.
        if (!this.injected) {
            this.injected = true;
            ((AssetsSettingsInjector) generatedComponent()).injectAssetsSettings((AssetsViewSettingsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((AssetsSettingsInjector) generatedComponent()).injectAssetsSettings((AssetsViewSettingsFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless the fix is disabled, in which case the wrapper built
        // earlier is still returned.
        if (super.getContext() == null && !this.disableContextFix) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a wrapped context so the views it inflates carry this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

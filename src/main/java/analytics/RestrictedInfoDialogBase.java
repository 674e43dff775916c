package analytics;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseViewModel;
import app.base.BaseViewModelDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import io.lanrerex.android.presentation.ui.restricted.RestrictedInfoDialog;

/**
 * Hilt base of the restricted-wallet info sheet: the screen's view model comes from
 * {@link #provideViewModel()}, which the sheet overrides.
 */
public abstract class RestrictedInfoDialogBase<VB extends ViewBinding>
        extends BaseViewModelDialogFragment<VB, BaseViewModel> implements GeneratedComponentManager {

    public abstract BaseViewModel provideViewModel();

    @Override
    public BaseViewModel createViewModel() {
        return provideViewModel();
    }

    public ContextWrapper hiltContextWrapper;
    public boolean hiltContextInitialized;

    public final void initializeContextWrapper() {
        if (this.hiltContextWrapper == null) {
            this.hiltContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.hiltContextInitialized) {
            return null;
        }
        this.initializeContextWrapper();
        return this.hiltContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.hiltContextWrapper;
        Preconditions.checkArgument(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        this.initializeContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void inject() {
        // Both onAttach overloads may run for one attach: injected once.
        if (!this.injected) {
            this.injected = true;
            ((RestrictedInfoDialogInjector) this.generatedComponent()).injectRestrictedInfoDialog((RestrictedInfoDialog) this);
        }
    }

    public boolean injected = false;
}

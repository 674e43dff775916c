package personalize;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import app.base.BaseViewModel;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import io.lanrerex.android.presentation.ui.newWallet.personalize.CreatePersonalizeWalletFragment;

/**
 * Hilt base of CreatePersonalizeWalletFragment: the component's context wrapper and injection on attach; the screen's view
 * model is the one the subclass hands in.
 */
public abstract class BaseCreatePersonalizeWalletFragment extends AbstractPersonalizeWalletFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public boolean disableGetContext;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentCache;
    public boolean injected = false;

    public abstract BasePersonalizeWalletViewModel getPersonalizeViewModel();

    public abstract BaseViewModel getBaseViewModel();

    @Override
    public BasePersonalizeWalletViewModel getViewModel() {
        return getPersonalizeViewModel();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentCache == null) {
            synchronized (componentLock) {
                if (componentCache == null) {
                    componentCache = new FragmentComponentManager(this);
                }
            }
        }
        return componentCache.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentManager;
        Preconditions.checkState(wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    private void inject() {
        if (!injected) {
            injected = true;
            ((PersonalizeWalletInjector) generatedComponent()).injectCreatePersonalizeWalletFragment((CreatePersonalizeWalletFragment) this);
        }
    }
}

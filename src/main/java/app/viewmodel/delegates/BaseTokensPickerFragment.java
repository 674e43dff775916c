package app.viewmodel.delegates;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBottomNavigationFragment;
import app.base.BaseViewModel;

import io.lanrerex.android.feature.picker.tokens.TokensPickerFragment;

/**
 * Only TokensPickerFragment may extend this class, because onAttach casts this to that type before
 * injecting it.
 */
public abstract class BaseTokensPickerFragment<VB extends h4.a_2, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements kp.b_2 {
    public volatile hp.f_2 componentHolder;
    public final Object componentLock = new Object();
    public hp.h_2 componentManager;
    public boolean disableGetContextFix;
    public boolean injected = false;

    /**
     * Runs once. Later calls keep the first wrapper, even if the fragment is attached again.
     */
    public final void initComponentManager() {
        if (componentManager == null) {
            Context baseContext = super.getContext();
            componentManager = new hp.h_2(baseContext, this);
            disableGetContextFix = ep.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context, this returns null rather than a wrapper around null, unless the
        // flag read during init is set.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    // Lazily creates the component holder with double-checked locking.
    @Override
    public final Object l() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new hp.f_2(this);
                }
            }
        }
        return componentHolder.l();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        hp.h_2 fragmentContextWrapper = componentManager;
        // A repeat attach must come from the same activity the wrapper was built with. Moving a
        // kept fragment to a new host fails here.
        h0.v_2.d(fragmentContextWrapper == null || hp.f_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // This flag stops the two onAttach overloads from injecting twice during one attach.
        if (!injected) {
            injected = true;
            ((TokensPickerInjector) l()).injectTokensPicker((TokensPickerFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context built from this fragment, not the plain inflater context.
        return inflater.cloneInContext(new hp.h_2(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            ((TokensPickerInjector) l()).injectTokensPicker((TokensPickerFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gp.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}

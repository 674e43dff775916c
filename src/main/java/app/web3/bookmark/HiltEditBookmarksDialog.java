package app.web3.bookmark;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseViewModel;
import app.base.BaseViewModelDialogFragment;

import io.lanrerex.android.presentation.ui.web3.catalog.EditBookmarksDialog;

/**
 * Hilt-style base for the bookmark editing dialog.
 */
public abstract class HiltEditBookmarksDialog<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelDialogFragment<VB, VM> implements kp.b_2 {
    public boolean contextAttached = false;
    
    public final void initComponent() {
        // The wrapped context is created once and reused for the fragment's life.
        if (componentContext == null) {
            componentContext = new hp.h_2(super.getContext(), this);
            contextAttached = ep.a_2.a(super.getContext());
        }
    }
    
    @Override
    public final Context getContext() {
        // Before attach nothing can be wrapped, so null is returned.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        initComponent();
        return componentContext;
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gp.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final Object l() {
        // Double-checked locking over a volatile field builds exactly one manager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new hp.f_2(this);
                }
            }
        }
        return componentManager.l();
    }
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach to another activity fails, since the component belongs to the first.
        h0.v_2.d(componentContext == null || hp.f_2.b(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponent();
        // Inject dependencies only on the first attach
        if (!componentInjected) {
            componentInjected = true;
            ((EditBookmarksInjector) l()).injectEditBookmarksDialog((EditBookmarksDialog) this);
        }
    }
    
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponent();
        if (!componentInjected) {
            componentInjected = true;
            ((EditBookmarksInjector) l()).injectEditBookmarksDialog((EditBookmarksDialog) this);
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views see the component-aware context.
        return inflater.cloneInContext(new hp.h_2(inflater, this));
    }
    
    public volatile hp.f_2 componentManager;
    
    public final Object componentLock = new Object();
    
    public boolean componentInjected = false;
    
    public hp.h_2 componentContext;
}

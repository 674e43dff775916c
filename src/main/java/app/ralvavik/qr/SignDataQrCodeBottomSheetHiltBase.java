package app.ralvavik.qr;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModel;
import app.base.BaseViewModelDialogFragment;

import app.orders.v_2;

import app.di.hilt.h_2;

import io.lanrerex.android.feature.ralvavik.impl.sign.SignDataQrCodeBottomSheet;

/**
 * l() and both onAttach overloads cast this to SignDataQrCodeBottomSheet, so that class must be
 * the one extending this base.
 */
public abstract class SignDataQrCodeBottomSheetHiltBase<VB extends h4.a_2, VM extends BaseViewModel> extends BaseViewModelDialogFragment<VB, VM> implements kp.b_2 {
    public h_2 componentManager;
    public boolean contextCheckRequired;
    public volatile hp.f_2 generatedComponentHolder;

    public final void initComponentManager() {
        // Built once, on the first attach or getContext call, and contextCheckRequired is read
        // from the same base context.
        if (componentManager == null) {
            this.componentManager = new h_2(super.getContext(), this);
            this.contextCheckRequired = ep.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null unless contextCheckRequired was set; otherwise callers
        // get componentManager instead of the base context.
        if (super.getContext() == null && !contextCheckRequired) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gp.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final Object componentLock = new Object();

    @Override
    public final Object l() {
        // Creates the component holder once, guarded by double-checked locking.
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new hp.f_2(this);
                }
            }
        }
        return generatedComponentHolder.l();
    }

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeated attach must come from the same activity that componentManager was built
        // around.
        v_2.d(
                componentManager == null || hp.f_2.b(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initComponentManager();
        // The injected flag makes sure injection runs at most once, even when both onAttach
        // overloads are called.
        if (!injected) {
            injected = true;
            ((SignDataQrCodeBottomSheetInjector) l())
                    .inject((SignDataQrCodeBottomSheet) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            ((SignDataQrCodeBottomSheetInjector) l())
                    .inject((SignDataQrCodeBottomSheet) this);
        }
    }
}

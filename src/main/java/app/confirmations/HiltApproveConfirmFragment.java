package app.confirmations;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.a2_2;

import app.base.BaseBottomNavigationFragment;
import app.base.BaseViewModel;

import io.lanrerex.android.presentation.ui.confirmations.ApproveConfirmFragment;

/**
 * Hilt base class of {@link ApproveConfirmFragment}: wraps the fragment's context and injects
 * the fragment on its first attach.
 */
public abstract class HiltApproveConfirmFragment<VB extends h4.a_2, VM extends BaseViewModel> extends BaseBottomNavigationFragment<VB, VM> implements kp.b_2 {
    public hp.h_2 componentManager;
    public boolean disableContext;
    public volatile hp.f_2 generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Created once; later calls keep the first wrapper and its disableContext value.
     */
    public final void initializeComponent() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new hp.h_2(context, this);
            disableContext = ep.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach there is no base context, so null is returned unless the context wrapper
        // is disabled.
        if (super.getContext() == null && !disableContext) {
            return null;
        }
        initializeComponent();
        return componentManager;
    }

    @Override
    public final a2_2.b_2 getDefaultViewModelProviderFactory() {
        return gp.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object l() {
        // Double-checked locking; generatedComponent is volatile so other threads see a fully
        // built component.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new hp.f_2(this);
                }
            }
        }
        return generatedComponent.l();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        hp.h_2 contextWrapper = this.componentManager;
        // A retained fragment re-attached to a different activity would keep a stale wrapper, so
        // that case fails here.
        h0.v_2.d(contextWrapper == null || hp.f_2.b(contextWrapper)
                        == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponent();
        // The injected flag makes injection happen once even though both onAttach overloads may
        // run.
        if (!injected) {
            injected = true;
            ((ApproveConfirmInjector) l()).inject((ApproveConfirmFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped for this fragment.
        return inflater.cloneInContext(new hp.h_2(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponent();
        if (!injected) {
            injected = true;
            ((ApproveConfirmInjector) l()).inject((ApproveConfirmFragment) this);
        }
    }
}

package app.analytics2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewBindingActivity;

/**
 * View-binding variant of the Hilt activity base. It has the same injection and retained-state
 * rules.
 */
public abstract class BaseHiltBindingActivity<VB extends h4.a_2> extends BaseViewBindingActivity<VB> implements kp.b_2 {

    public hp.g_2 stateHolder;
    public volatile hp.a_2 generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public BaseHiltBindingActivity() {
        // Registered before onCreate so the injection callback is in place when the context
        // becomes available.
        u(new MainActivityContextListener(this));
    }

    public final hp.a_2 componentManager() {
        // Double-checked locking on a volatile field yields exactly one component manager per
        // activity.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new hp.a_2(this);
                }
            }
        }
        return generatedComponentManager;
    }

    @Override
    public final Object l() {
        return componentManager().l();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        gp.a_2.c_2 holder = ((gp.a_2.a_3) x4.w_2.b(gp.a_2.a_3.class, this)).a();
        holder.getClass();
        factory.getClass();
        return new gp.b_2(holder.a, factory, holder.b);
    }

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        // Only a Hilt application provides the retained component. Otherwise stateHolder remains
        // null.
        if (getApplication() instanceof kp.b_2) {
            hp.c_2 activityComponent = componentManager().I;
            stateHolder = new ViewModelProvider(activityComponent.e,
                    new hp.b_2(activityComponent.q))
                    .get(hp.c_2.b_2.class).J;
            // Keeps creation extras across configuration changes. They are set only when absent.
            if (stateHolder.a == null) {
                stateHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null-guarded because setup is skipped for a non-Hilt application.
        if (stateHolder != null) {
            stateHolder.a = null;
        }
    }
}

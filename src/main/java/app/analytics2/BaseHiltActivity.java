package app.analytics2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.events.ThemedActivity;

/**
 * Base for Hilt activities. It registers an injection callback at construction so fields are set
 * during onCreate.
 */
public abstract class BaseHiltActivity extends ThemedActivity implements kp.b_2 {


    public volatile hp.a_2 generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public hp.g_2 stateHolder;

    public BaseHiltActivity() {
        // Registered in the constructor so the listener exists before any context-available event
        // fires.
        this.u(new LaunchActivityContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        // Pulls the key set and factory holder from the component to build a factory that routes
        // Hilt view models.
        gp.a_2.c_2 holder = ((gp.a_2.a_3) x4.w_2.b(gp.a_2.a_3.class, this)).a();
        holder.getClass();
        factory.getClass();
        return new gp.b_2(holder.a, factory, holder.b);
    }

    public final hp.a_2 componentManager() {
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
        return this.componentManager().l();
    }

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        // Retained state is set up only when the application hosts a Hilt component. Otherwise
        // stateHolder stays null.
        if (getApplication() instanceof kp.b_2) {
            hp.c_2 retainedComponentManager = componentManager().I;
            stateHolder = new ViewModelProvider(retainedComponentManager.e, new hp.b_2(retainedComponentManager.q))
                    .get(hp.c_2.b_2.class).J;
            // Extras are kept from the first creation. Recreations reuse them rather than
            // overwrite them.
            if (stateHolder.a == null) {
                stateHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when the application is not a component holder. Clearing the extras drops the
        // reference to this activity's extras.
        if (stateHolder != null) {
            stateHolder.a = null;
        }
    }
}

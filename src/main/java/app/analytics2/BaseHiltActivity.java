/*
 * Base activity that wires Hilt into ThemedActivity. The constructor registers a listener that
 * injects once a context is available. componentManager() lazily creates the shared
 * ActivityComponentManager. onCreate takes its SavedStateHandleHolder, and onDestroy clears that
 * holder. ViewModels come from Hilt's activity factory, which wraps the default one.
 */
package app.analytics2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.events.ThemedActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltActivity extends ThemedActivity implements GeneratedComponentManager {


    /**
     * volatile together with componentManagerLock makes the double-checked creation in
     * componentManager() publish one manager to all threads.
     */
    public volatile ActivityComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Flipped by LaunchActivityContextListener before it injects, so injection runs at most once
     * per instance.
     */
    public boolean injected = false;
    public SavedStateHandleHolder stateHolder;

    public BaseHiltActivity() {
        this.addOnContextAvailableListener(new LaunchActivityContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, factory);
    }

    public final ActivityComponentManager componentManager() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return generatedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        // When the application is not a component manager, stateHolder stays null, and onDestroy
        // then skips clear().
        if (getApplication() instanceof GeneratedComponentManager) {
            stateHolder = componentManager().getSavedStateHandleHolder();
            // Extras are filled only when the holder reports itself invalid, so an existing valid
            // holder keeps its extras.
            if (stateHolder.isInvalid()) {
                stateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (stateHolder != null) {
            stateHolder.clear();
        }
    }
}

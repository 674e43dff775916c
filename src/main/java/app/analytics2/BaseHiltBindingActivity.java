/*
 * Hilt wiring for ViewBinding-based activities, parallel to BaseHiltActivity. The constructor adds
 * a MainActivityContextListener, which injects on first context availability using the injected
 * flag. componentManager() lazily builds one ActivityComponentManager under a lock. onCreate
 * fetches the SavedStateHandleHolder only when the application is itself a component manager, and
 * onDestroy clears it if one was obtained.
 */
package app.analytics2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewBindingActivity;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltBindingActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManager {

    public SavedStateHandleHolder stateHolder;
    /**
     * volatile is needed for the double-checked locking in componentManager(); without it another
     * thread could see a partly built manager.
     */
    public volatile ActivityComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Read and set by MainActivityContextListener so that inject() runs once even if the context
     * listener fires again.
     */
    public boolean injected = false;

    public BaseHiltBindingActivity() {
        addOnContextAvailableListener(new MainActivityContextListener(this));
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
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        // Hilt's factory wraps the default one, so Hilt ViewModels are built by Hilt and other
        // ViewModels fall back to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, factory);
    }

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        if (getApplication() instanceof GeneratedComponentManager) {
            stateHolder = componentManager().getSavedStateHandleHolder();
            // Extras are set only on an invalid holder; a valid one is reused as is.
            if (stateHolder.isInvalid()) {
                stateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreate found no component-manager application, so clear() is skipped.
        if (stateHolder != null) {
            stateHolder.clear();
        }
    }
}

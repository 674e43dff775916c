/*
 * Gathers into one abstract type the Hilt activity, view model, fragment builder and injector
 * interfaces that ActivityComponent implements; it declares no members itself.
 */
package app.di3;

import app.analytics2.LaunchActivityInjector;
import app.analytics2.MainActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponentBase implements
    dagger.hilt.android.components.ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    GeneratedComponent,
    LaunchActivityInjector,
    MainActivityInjector {
}

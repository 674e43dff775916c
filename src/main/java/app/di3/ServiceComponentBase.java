/*
 * Abstract base joining Hilt's fragment context fix and retained component builder entry points
 * with AppInjector, so one component type answers all three; it declares no members.
 */
package app.di3;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponentBase implements
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    GeneratedComponent,
    AppInjector {
}

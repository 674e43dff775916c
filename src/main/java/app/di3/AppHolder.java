package app.di3;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Wraps only the app component, for scopes that need nothing from the singleton level. Hilt asks
 * it for the retained component of each activity; the saved state holder is checked but not kept
 * by the component it builds.
 */
public final class AppHolder implements ActivityRetainedComponentBuilder {
  public final AppComponent appComponent;

  public SavedStateHandleHolder savedStateHandleHolder;

  public AppHolder(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public AppHolder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
    this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
    return this;
  }

  @Override
  public ActivityRetainedComponent build() {
    Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
    return new SingletonComponent(appComponent);
  }
}

package app.di3;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Keeps the app and singleton components; a new instance is created each time
 * ActivityComponent.getHiltInternalFactoryFactory() runs. HiltViewModelFactory gives it the saved
 * state handle and lifecycle of the one view model about to be created.
 */
public final class ScreenFactory implements ViewModelComponentBuilder {
  public final AppComponent appComponent;

  public final SingletonComponent singletonComponent;

  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycle viewModelLifecycle;

  public ScreenFactory(AppComponent appComponent, SingletonComponent singletonComponent) {
    this.appComponent = appComponent;
    this.singletonComponent = singletonComponent;
  }

  @Override
  public ScreenFactory savedStateHandle(SavedStateHandle handle) {
    this.savedStateHandle = Preconditions.checkNotNull(handle);
    return this;
  }

  @Override
  public ScreenFactory viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
    return this;
  }

  @Override
  public ViewModelComponent build() {
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
    return new ScreenComponent(appComponent, singletonComponent, savedStateHandle);
  }
}

package app.di3;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Keeps the app and singleton components; a new instance is created each time
 * ActivityComponent.a() runs.
 */
public final class ScreenFactory implements ViewModelComponentBuilder {
  public final AppComponent appComponent;

  public final SingletonComponent singletonComponent;

  public ScreenFactory(AppComponent appComponent, SingletonComponent singletonComponent) {
    this.appComponent = appComponent;
    this.singletonComponent = singletonComponent;
  }
}

package app.di3;

/**
 * Keeps the app and singleton components; a new instance is created each time
 * ActivityComponent.a() runs.
 */
public final class ScreenFactory implements fp.a_2 {
  public final AppComponent appComponent;

  public final SingletonComponent singletonComponent;

  public ScreenFactory(AppComponent appComponent, SingletonComponent singletonComponent) {
    this.appComponent = appComponent;
    this.singletonComponent = singletonComponent;
  }
}

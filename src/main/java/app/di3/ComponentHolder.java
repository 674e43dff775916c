package app.di3;

/**
 * Holds the app-level and singleton components together so a scope created below the singleton
 * level can reach both without looking them up again.
 */
public final class ComponentHolder {
  public final AppComponent appComponent;

  public final SingletonComponent singletonComponent;

  public ComponentHolder(AppComponent appComponent, SingletonComponent singletonComponent) {
    this.appComponent = appComponent;
    this.singletonComponent = singletonComponent;
  }
}

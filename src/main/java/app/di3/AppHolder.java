package app.di3;

/**
 * Wraps only the app component, for scopes that need nothing from the singleton level.
 */
public final class AppHolder {
  public final AppComponent appComponent;

  public AppHolder(AppComponent appComponent) {
    this.appComponent = appComponent;
  }
}

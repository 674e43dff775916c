package app.di3;

/**
 * Takes a SingletonComponent argument but does not keep it; only the app and activity components
 * are stored.
 */
public final class ActivityScopeHolder {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public ActivityScopeHolder(AppComponent appComponent, SingletonComponent singletonComponent,
      ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }
}

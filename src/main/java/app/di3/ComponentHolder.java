package app.di3;

import android.app.Activity;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Holds the app-level and singleton components together so a scope created below the singleton
 * level can reach both without looking them up again. Hilt gives it the activity, then builds that
 * activity's component from it.
 */
public final class ComponentHolder implements ActivityComponentBuilder {
  public final AppComponent appComponent;

  public final SingletonComponent singletonComponent;

  public Activity activity;

  public ComponentHolder(AppComponent appComponent, SingletonComponent singletonComponent) {
    this.appComponent = appComponent;
    this.singletonComponent = singletonComponent;
  }

  @Override
  public ComponentHolder activity(Activity activity) {
    this.activity = Preconditions.checkNotNull(activity);
    return this;
  }

  @Override
  public ActivityComponent build() {
    Preconditions.checkBuilderRequirement(activity, Activity.class);
    return new app.di3.ActivityComponent(appComponent, singletonComponent);
  }
}

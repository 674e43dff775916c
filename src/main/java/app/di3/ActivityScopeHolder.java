package app.di3;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Takes a SingletonComponent argument but does not keep it; only the app and activity components
 * are stored. Hilt gives it the fragment, then builds that fragment's component from it.
 */
public final class ActivityScopeHolder implements FragmentComponentBuilder {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public Fragment fragment;

  public ActivityScopeHolder(AppComponent appComponent, SingletonComponent singletonComponent,
      ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public ActivityScopeHolder fragment(Fragment fragment) {
    this.fragment = Preconditions.checkNotNull(fragment);
    return this;
  }

  @Override
  public FragmentComponent build() {
    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
    return new FragmentInjectorImpl(appComponent, activityComponent, fragment);
  }
}

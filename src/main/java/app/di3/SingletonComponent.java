package app.di3;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Singleton-level component; its one binding, ActivityRetainedLifecycle, is supplied through cacheProvider.
 */
public final class SingletonComponent extends
    app.di3.SingletonComponentBase {
  public final AppComponent appComponent;

  public final Provider<ActivityRetainedLifecycle> cacheProvider;

  public final SingletonComponent self;

  @Override
  public ComponentHolder activityComponentBuilder() {
    return new ComponentHolder(appComponent, self);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return cacheProvider.get();
  }

  public SingletonComponent(AppComponent appComponent) {
    this.self = this;
    this.appComponent = appComponent;
    // SwitchingProvider makes a new RetainedLifecycleImpl on every get(); how many instances getActivityRetainedLifecycle() gives out
    // depends only on DoubleCheck.provider.
    this.cacheProvider = DoubleCheck.provider(new SwitchingProvider<>());
  }

  /**
   * Creates a fresh RetainedLifecycleImpl on every get() and casts it unchecked to T, so it is only correct where
   * T is ActivityRetainedLifecycle or one of its supertypes.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      return (T) new RetainedLifecycleImpl();
    }
  }
}

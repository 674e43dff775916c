package app.di3;

/**
 * Singleton-level component; its one binding, cp.a_2, is supplied through cacheProvider.
 */
public final class SingletonComponent extends
    app.di3.SingletonComponentBase {
  public final AppComponent appComponent;

  public final lp.c_2<cp.a_2> cacheProvider;

  public final SingletonComponent self;

  @Override
  public ComponentHolder a() {
    return new ComponentHolder(appComponent, self);
  }

  @Override
  public cp.a_2 b() {
    return cacheProvider.get();
  }

  public SingletonComponent(AppComponent appComponent) {
    this.self = this;
    this.appComponent = appComponent;
    // SwitchingProvider makes a new gp.d_2 on every get(); how many instances b() gives out
    // depends only on lp.a_2.a.
    this.cacheProvider = lp.a_2.a(new SwitchingProvider<>());
  }

  /**
   * Creates a fresh gp.d_2 on every get() and casts it unchecked to T, so it is only correct where
   * T is cp.a_2 or one of its supertypes.
   */
  public static final class SwitchingProvider<T> implements lp.c_2<T> {
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      return (T) new gp.d_2();
    }
  }
}

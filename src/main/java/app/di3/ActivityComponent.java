package app.di3;

import gb0.e0_2;

import io.lanrerex.android.presentation.ui.LaunchActivity;

import rh.b0_2;
import rh.y0_2;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;

/**
 * Activity-scoped component, created with its parent app and singleton components; it keeps a
 * reference to itself so child holders can be given this exact instance.
 */
public final class ActivityComponent extends
    app.di3.ActivityComponentBase {
  public final AppComponent appComponent;

  public final ActivityComponent self;

  public final SingletonComponent singletonComponent;

  @Override
  public ActivityScopeHolder fragmentComponentBuilder() {
    return new ActivityScopeHolder(appComponent, singletonComponent, self);
  }

  public ActivityComponent(AppComponent appComponent, SingletonComponent singletonComponent) {
    // Assigned before the other fields; fragmentComponentBuilder() hands this reference to each ActivityScopeHolder it
    // creates.
    this.self = this;
    this.appComponent = appComponent;
    this.singletonComponent = singletonComponent;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // The same 160 is passed to the builder below; e0_2.b runs first, so the size is checked
    // before the builder is created.
    e0_2.b(160, "expectedSize");
    // Every key maps to TRUE; only whether a class name is present matters. A name missing from
    // this list has no entry, so it is absent from the map passed on, not mapped to false. Keys
    // are compared as exact strings, so renaming a listed class without updating its entry here
    // removes it from the map.
    b0_2.a_2<String, Boolean> mV = new b0_2.a_2<String, Boolean>(160)
        .c("x30.b", Boolean.TRUE)
        .c("yx.c", Boolean.TRUE)
        .c("zx.b", Boolean.TRUE)
        .c("zp.i", Boolean.TRUE)
        .c("cq.b", Boolean.TRUE)
        .c("y30.b", Boolean.TRUE)
        .c("z30.b", Boolean.TRUE)
        .c("io.lanrerex.android.presentation.ui.confirmations.b", Boolean.TRUE)
        .c("g20.c", Boolean.TRUE)
        .c("cq.f", Boolean.TRUE)
        .c("h30.e", Boolean.TRUE)
        .c("d30.e", Boolean.TRUE)
        .c("i20.c", Boolean.TRUE)
        .c("a40.d", Boolean.TRUE)
        .c("io.lanrerex.android.presentation.ui.passcode.biometric.a", Boolean.TRUE)
        .c("y20.w", Boolean.TRUE)
        .c("ay.d0", Boolean.TRUE)
        .c("j20.f", Boolean.TRUE)
        .c("k20.d", Boolean.TRUE)
        .c("io.lanrerex.android.presentation.ui.brileria.token.list.d", Boolean.TRUE)
        .c("io.lanrerex.android.presentation.ui.brileria.token.quote.g", Boolean.TRUE)
        .c("fy.b", Boolean.TRUE)
        .c("t00.f", Boolean.TRUE)
        .c("h30.h", Boolean.TRUE)
        .c("m20.c", Boolean.TRUE)
        .c("o40.g", Boolean.TRUE)
        .c("q20.c", Boolean.TRUE)
        .c("jy.c", Boolean.TRUE)
        .c("zp.l", Boolean.TRUE)
        .c("dq.e", Boolean.TRUE)
        .c("p40.b", Boolean.TRUE)
        .c("zp.q", Boolean.TRUE)
        .c("j30.v", Boolean.TRUE)
        .c("q40.b", Boolean.TRUE)
        .c("s00.d", Boolean.TRUE)
        .c("s40.b", Boolean.TRUE)
        .c("bq.e", Boolean.TRUE)
        .c("t40.e", Boolean.TRUE)
        .c("e30.k", Boolean.TRUE)
        .c("e30.b0", Boolean.TRUE)
        .c("e30.f0", Boolean.TRUE)
        .c("u20.f", Boolean.TRUE)
        .c("c40.d", Boolean.TRUE)
        .c("e40.b", Boolean.TRUE)
        .c("f40.c", Boolean.TRUE)
        .c("b40.c", Boolean.TRUE)
        .c("b60.c", Boolean.TRUE)
        .c("aq.e", Boolean.TRUE)
        .c("o20.e", Boolean.TRUE)
        .c("u40.n", Boolean.TRUE)
        .c("v20.l", Boolean.TRUE)
        .c("g40.e", Boolean.TRUE)
        .c("h10.a", Boolean.TRUE)
        .c("v50.c", Boolean.TRUE)
        .c("r00.g", Boolean.TRUE)
        .c("g50.b", Boolean.TRUE)
        .c("oy.b", Boolean.TRUE)
        .c("hy.c", Boolean.TRUE)
        .c("h20.b", Boolean.TRUE)
        .c("zz.j", Boolean.TRUE)
        .c("dy.f", Boolean.TRUE)
        .c("e50.b", Boolean.TRUE)
        .c("v40.c", Boolean.TRUE)
        .c("py.c", Boolean.TRUE)
        .c("qy.c", Boolean.TRUE)
        .c("ny.a", Boolean.TRUE)
        .c("io.lanrerex.android.feature.history.impl.details.b", Boolean.TRUE)
        .c("az.h", Boolean.TRUE)
        .c("io.lanrerex.android.feature.history.impl.details.fills.c", Boolean.TRUE)
        .c("io.lanrerex.android.feature.history.impl.list.b", Boolean.TRUE)
        .c("cz.f", Boolean.TRUE)
        .c("dz.d", Boolean.TRUE)
        .c("ry.d", Boolean.TRUE)
        .c("i30.m", Boolean.TRUE)
        .c("w40.c", Boolean.TRUE)
        .c("y40.e", Boolean.TRUE)
        .c("y20.c0", Boolean.TRUE)
        .c("f20.h", Boolean.TRUE)
        .c("io.lanrerex.android.presentation.ui.a", Boolean.TRUE)
        .c("f20.v", Boolean.TRUE)
        .c("r50.v", Boolean.TRUE)
        .c("v50.s", Boolean.TRUE)
        .c("w50.j", Boolean.TRUE)
        .c("h10.b", Boolean.TRUE)
        .c("q50.p", Boolean.TRUE)
        .c("d50.i", Boolean.TRUE)
        .c("b30.q", Boolean.TRUE)
        .c("yp.c", Boolean.TRUE)
        .c("s20.d", Boolean.TRUE)
        .c("d60.e", Boolean.TRUE)
        .c("io.lanrerex.android.feature.nft.impl.presentation.details.d", Boolean.TRUE)
        .c("kz.c", Boolean.TRUE)
        .c("h10.l", Boolean.TRUE)
        .c("h10.o", Boolean.TRUE)
        .c("h10.r", Boolean.TRUE)
        .c("z40.c", Boolean.TRUE)
        .c("a50.k", Boolean.TRUE)
        .c("m30.d", Boolean.TRUE)
        .c("io.lanrerex.android.presentation.ui.passcode.setup.a", Boolean.TRUE)
        .c("o30.l", Boolean.TRUE)
        .c("b50.i", Boolean.TRUE)
        .c("j30.a0", Boolean.TRUE)
        .c("f20.q1", Boolean.TRUE)
        .c("sz.j", Boolean.TRUE)
        .c("h10.u", Boolean.TRUE)
        .c("p00.t", Boolean.TRUE)
        .c("x40.d", Boolean.TRUE)
        .c("vz.c", Boolean.TRUE)
        .c("xz.g", Boolean.TRUE)
        .c("xz.n", Boolean.TRUE)
        .c("d50.n", Boolean.TRUE)
        .c("b00.g", Boolean.TRUE)
        .c("xz.w", Boolean.TRUE)
        .c("i40.d", Boolean.TRUE)
        .c("l40.d", Boolean.TRUE)
        .c("r30.c", Boolean.TRUE)
        .c("f00.c", Boolean.TRUE)
        .c("p30.u", Boolean.TRUE)
        .c("b50.l", Boolean.TRUE)
        .c("c50.c", Boolean.TRUE)
        .c("eq.f", Boolean.TRUE)
        .c("s30.j", Boolean.TRUE)
        .c("u30.f", Boolean.TRUE)
        .c("v30.d", Boolean.TRUE)
        .c("io.lanrerex.android.presentation.ui.send.main.a", Boolean.TRUE)
        .c("w30.d", Boolean.TRUE)
        .c("j40.d", Boolean.TRUE)
        .c("l00.e", Boolean.TRUE)
        .c("ky.e", Boolean.TRUE)
        .c("s00.k", Boolean.TRUE)
        .c("gy.e", Boolean.TRUE)
        .c("y50.g", Boolean.TRUE)
        .c("h30.r", Boolean.TRUE)
        .c("c30.e", Boolean.TRUE)
        .c("q00.o", Boolean.TRUE)
        .c("p00.b1", Boolean.TRUE)
        .c("p00.a2", Boolean.TRUE)
        .c("e10.j", Boolean.TRUE)
        .c("e10.y", Boolean.TRUE)
        .c("f10.d", Boolean.TRUE)
        .c("io.lanrerex.android.feature.picker.tokens.g", Boolean.TRUE)
        .c("wy.d", Boolean.TRUE)
        .c("f50.e", Boolean.TRUE)
        .c("s20.j", Boolean.TRUE)
        .c("h50.g", Boolean.TRUE)
        .c("io.lanrerex.android.presentation.ui.settings.backup.password.verification.a", Boolean.TRUE)
        .c("r40.k", Boolean.TRUE)
        .c("o50.i", Boolean.TRUE)
        .c("e30.r0", Boolean.TRUE)
        .c("n00.c", Boolean.TRUE)
        .c("i50.d", Boolean.TRUE)
        .c("j50.h", Boolean.TRUE)
        .c("k50.g", Boolean.TRUE)
        .c("m50.c", Boolean.TRUE)
        .c("n50.f", Boolean.TRUE)
        .c("a60.o", Boolean.TRUE)
        .c("b60.f0", Boolean.TRUE)
        .c("a60.s", Boolean.TRUE)
        .c("e60.g", Boolean.TRUE)
        .c("f60.c", Boolean.TRUE);

    // The builder's b() gives the finished map; entries added to mV after this line would not be
    // in _map_.
    y0_2 _map_ = mV.b();
    // Wraps the map in LazyClassKeyMap, which is what DefaultViewModelFactories.InternalFactoryFactory takes in place of the raw map.
    Map mapProvider = 		LazyClassKeyMap.of(_map_);
          AppComponent _appComponent_ =appComponent;
          // Built fresh on each call to getHiltInternalFactoryFactory(), with the same app and singleton components as this
          // activity component.
          final ScreenFactory screenFactory = new ScreenFactory(_appComponent_, singletonComponent);
return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(mapProvider, screenFactory);
  }

  /**
   * DEFAULT_FLAG is 0.
   */
  public static final class Constants {
    public static final int DEFAULT_FLAG = 0;
  }

  @Override
  public void inject() {
  }

    @Override
  public void inject(LaunchActivity view) {
    AppComponent _appComponent = appComponent;
    view.passCodeRepository = _appComponent.cryptoHolder10.get();
    view.appReviewRepository = _appComponent.tokenHolder.get();
  }
}

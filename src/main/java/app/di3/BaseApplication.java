package app.di3;

import androidx.fragment.app.b0_2;

import androidx.lifecycle.l_2;

import com.google.android.gms.internal.play_billing.j0_2;

import io.lanrerex.android.gms.LanreRexAppGms;

import app.di2.DatabaseModule;
import app.di2.DataModule;
import app.di2.KeyStoreModule;
import app.di2.StorageModule;

import app.web3search.ToBrowserDirectionsKt;

import app.navigation2.FcmTokenSource;
import app.navigation2.LocaleSeparators;
import app.navigation2.ScamShowcaseFactory;

import app.navigation3.LanreRexApp;

import app.network.story.PeltedorDeeplinkHandler;

import app.settings.SettingsHolder;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Builds the app component lazily through ApplicationComponentManager; the modules are only constructed when the
 * injector first asks for the component.
 */
public abstract class BaseApplication extends LanreRexApp implements
    GeneratedComponentManager {
  public final ApplicationComponentManager injector=new ApplicationComponentManager(
      new ComponentSupplier() {
        @Override
        public final AppComponent get() {
          return new AppComponent(
              new b0_2(), 
              new ApplicationContextModule(BaseApplication.this), 
              new j0_2(), 
              new DataModule(), 
              new SettingsHolder(), 
              new ScamShowcaseFactory(), 
              new StorageModule(), 
              new KeyStoreModule(), 
              new PeltedorDeeplinkHandler(), 
              new ToBrowserDirectionsKt(), 
              new LocaleSeparators(), 
              new l_2(), 
              new FcmTokenSource(), 
              new DatabaseModule());
        }
      });

  /**
   * Guards onCreate so the app is injected at most once, even if onCreate runs more than once.
   */
  public boolean isInjected = false;

  @Override
  public final Object generatedComponent() {
    return injector.generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!isInjected) {
          isInjected = true;
          ((AppInjector) injector.generatedComponent()).injectApp((LanreRexAppGms) this);
        }
      super.onCreate();
  }
}

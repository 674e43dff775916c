/*
 * Makes the application its own component source. generatedComponent() answers from an
 * ApplicationComponentManager whose supplier builds AppComponent, and onCreate() uses that
 * component to inject the application before the parent class's onCreate runs.
 */
package app.di3;

import androidx.lifecycle.SeedBackupUriMapper;

import io.lanrerex.android.gms.LanreRexAppGms;

import app.di2.AppModule;
import app.di2.BrowserModule;
import app.di2.DatabaseModule;
import app.di2.DataModule;
import app.di2.KeyStoreModule;
import app.di2.LocaleModule;
import app.di2.SettingsModule;
import app.di2.StorageModule;
import app.di2.UiModule;

import app.navigation2.FcmTokenSource;
import app.navigation2.ScamShowcaseFactory;

import app.navigation3.LanreRexApp;

import app.network.story.PeltedorDeeplinkHandler;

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
          // Each module is a new instance, and ApplicationContextModule gets this application
          // object as its context.
          return new AppComponent(
              new UiModule(), 
              new ApplicationContextModule(BaseApplication.this), 
              new AppModule(), 
              new DataModule(), 
              new SettingsModule(), 
              new ScamShowcaseFactory(), 
              new StorageModule(), 
              new KeyStoreModule(), 
              new PeltedorDeeplinkHandler(), 
              new BrowserModule(), 
              new LocaleModule(), 
              new SeedBackupUriMapper(), 
              new FcmTokenSource(), 
              new DatabaseModule());
        }
      });

  public boolean isInjected = false;

  @Override
  public final Object generatedComponent() {
    return injector.generatedComponent();
  }

  @Override
  public void onCreate() {
    // isInjected is set before the injection call, so a second onCreate skips it. The casts throw
    // ClassCastException if the component is not an AppInjector or this object is not a
    // LanreRexAppGms.
    if (!isInjected) {
          isInjected = true;
          ((AppInjector) injector.generatedComponent()).injectApp((LanreRexAppGms) this);
        }
      // Runs after injection, so LanreRexApp.onCreate can already read the injected fields.
      super.onCreate();
  }
}

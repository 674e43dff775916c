/*
 * Declares the one call that injects the application object's fields.
 */
package app.di3;

import io.lanrerex.android.gms.LanreRexAppGms;

public interface AppInjector {
  void injectApp(LanreRexAppGms app);
}

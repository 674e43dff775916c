package app.nav2;

import app.navigation.args.g0_2;

/**
 * Pairs listener registration with clearListeners, plus a separate direction callback.
 */
public interface NavEventSink {
   void addListener(NavEvent event);

   void clearListeners();

   void setCallback(g0_2 direction);
}

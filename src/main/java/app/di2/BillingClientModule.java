/*
 * Returns a fresh AppModule after getClass() rejects a null deeplink handler with
 * NullPointerException.
 */
package app.di2;

import app.network.story.PeltedorDeeplinkHandler;


public final class BillingClientModule {
    public static AppModule provide(PeltedorDeeplinkHandler deeplinkEventHandler) {
        deeplinkEventHandler.getClass();
        return new AppModule();
    }
}

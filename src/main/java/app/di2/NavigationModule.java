/*
 * Returns a new NavigationFactory; the deeplink handler is only null-checked with getClass().
 */
package app.di2;

import app.nav.NavigationFactory;

import app.network.story.PeltedorDeeplinkHandler;


public final class NavigationModule {
    public static NavigationFactory provideNavigationFactory(PeltedorDeeplinkHandler deeplinkEventHandler) {
        deeplinkEventHandler.getClass();
        return new NavigationFactory();
    }
}

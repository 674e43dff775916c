package app.di2;

import app.network.story.PeltedorDeeplinkHandler;

import di.Provider;

public final class BillingClientModule implements Provider {
    /**
     * Fails if the handler is null, then returns a new instance.
     */
    public static com.google.android.gms.internal.play_billing.j0_2 provide(PeltedorDeeplinkHandler deeplinkEventHandler) {
        deeplinkEventHandler.getClass();
        return new com.google.android.gms.internal.play_billing.j0_2();
    }
}

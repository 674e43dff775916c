/*
 * Adds the RefererInterceptor to the given OkHttp builder and sets 10-second connect and read
 * timeouts, changing the builder in place, then builds the client.
 */
package app.di2;


import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import network.interceptors.RefererInterceptor;

public final class TracingOkHttpModule {
    public static OkHttpClient provide(NetworkModule instance, OkHttpClient.Builder builder, RefererInterceptor refererInterceptor) {
        instance.getClass();
        // interceptors() returns the builder's live list, so add() registers the interceptor
        // directly.
        builder.interceptors().add(refererInterceptor);
        TimeUnit localTimeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(10L, localTimeUnit);
        builder.readTimeout(10L, localTimeUnit);
        return new OkHttpClient(builder);
    }
}

package app.di2;

import di.Provider;

import http.HttpClient;

import java.util.concurrent.TimeUnit;

import network.interceptors.RefererInterceptor;

public final class TracingOkHttpModule implements Provider {
    public static HttpClient provide(NetworkModule instance, HttpClient.Builder builder, RefererInterceptor refererInterceptor) {
        instance.getClass();
        // Adds the referer interceptor; timeouts are tighter than the default client, at 10
        // seconds each.
        builder.interceptors.add(refererInterceptor);
        TimeUnit localTimeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(10L, localTimeUnit);
        builder.readTimeout(10L, localTimeUnit);
        return new HttpClient(builder);
    }
}

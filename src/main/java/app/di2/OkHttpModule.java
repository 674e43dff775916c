package app.di2;

import di.Provider;

import http.HttpClient;

import java.util.concurrent.TimeUnit;

public final class OkHttpModule implements Provider {
    public static HttpClient provide(NetworkModule instance, HttpClient.Builder builder) {
        instance.getClass();
        TimeUnit localTimeUnit = TimeUnit.SECONDS;
        // Thirty-second connect and read limits.
        builder.connectTimeout(30L, localTimeUnit);
        builder.readTimeout(30L, localTimeUnit);
        return new HttpClient(builder);
    }
}

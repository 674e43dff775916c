/*
 * Sets 30-second connect and read timeouts on the given OkHttp builder, changing it in place, then
 * builds the client from it.
 */
package app.di2;


import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public final class OkHttpModule {
    public static OkHttpClient provide(NetworkModule instance, OkHttpClient.Builder builder) {
        instance.getClass();
        TimeUnit localTimeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(30L, localTimeUnit);
        builder.readTimeout(30L, localTimeUnit);
        return new OkHttpClient(builder);
    }
}

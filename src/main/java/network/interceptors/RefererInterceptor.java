/*
 * Sets a fixed Referer header on every outgoing request, replacing any Referer the caller set,
 * then continues the chain.
 */
package network.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.Request;

public final class RefererInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        builder.header("Referer", "android-wallet.example");
        return chain.proceed(builder.build());
    }
}

/*
 * Sets the User-Agent header on every request to a fixed prefix followed by BuildInfo.versionName,
 * replacing any value already set, then continues the chain.
 */
package network.interceptors;

import java.io.IOException;

import build.BuildInfo;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.Request;

public final class UserAgentInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        builder.header("User-Agent", "sampleapp-android/" + BuildInfo.versionName);
        return chain.proceed(builder.build());
    }
}

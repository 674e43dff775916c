/*
 * Adds an Authorization header to every request, built as "Bearer " followed by the NativeKeys
 * value for key name "i". Any Authorization header already on the request is replaced.
 */
package network.interceptors;

import java.io.IOException;

import io.lanrerex.android.utils.NativeKeys;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.Request;

public final class AuthorizationInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        builder.header("Authorization", "Bearer " + NativeKeys.INSTANCE.nativeGeyKey("i"));
        return chain.proceed(builder.build());
    }
}

/*
 * Adds an auth-key header to every outgoing request, with the value NativeKeys returns for key
 * name "t". Because header() replaces, any auth-key the caller already set is overwritten.
 */
package network.interceptors;

import java.io.IOException;

import io.lanrerex.android.utils.NativeKeys;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.Request;

public final class AuthKeyInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        builder.header("auth-key", NativeKeys.INSTANCE.nativeGeyKey("t"));
        return chain.proceed(builder.build());
    }
}

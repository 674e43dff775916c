package app.di2;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one setting that points the app's servers at another address: when the system property
 * "lanrerex.server.url" holds a base URL, a request for https://HOST/PATH goes to
 * BASE/HOST/PATH instead. Read on each request; unset, requests go out unchanged.
 */
public final class ServerAddressSetting implements Interceptor {
    public static final String PROPERTY = "lanrerex.server.url";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String base = System.getProperty(PROPERTY);
        if (base == null || base.isEmpty()) return chain.proceed(request);
        HttpUrl url = request.url();
        HttpUrl target = HttpUrl.get(base + "/" + url.host() + url.encodedPath()
                + (url.encodedQuery() == null ? "" : "?" + url.encodedQuery()));
        return chain.proceed(request.newBuilder().url(target).build());
    }
}

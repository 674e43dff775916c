/*
 * Passes each request through unchanged. When the call fails with an IOException, it notifies the
 * reporter and then rethrows the same exception, so callers still see the failure.
 */
package network.interceptors;

import base.PresetsQueryHolder;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ErrorReportingInterceptor implements Interceptor {
    public final PresetsQueryHolder reporter;

    public ErrorReportingInterceptor(PresetsQueryHolder presetsQueryHolder) {
        this.reporter = presetsQueryHolder;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        try {
            return chain.proceed(chain.request());
        } catch (Exception e) {
            // The chain can throw IOException without declaring it.
            if (e instanceof IOException) {
                // Only IO failures are reported; all other exceptions are rethrown silently.
                this.reporter.onNetworkError();
            }
            throw e;
        }
    }
}

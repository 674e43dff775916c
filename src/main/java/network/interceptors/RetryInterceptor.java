package network.interceptors;

import retrofit2.HttpException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Retries a request only on status codes 408, 429, 503 and 504, for at most five attempts.
 */
public final class RetryInterceptor implements Interceptor {
    public final double backoffFactor = 2.0d;
    public final long initialDelayMillis = 100;

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        try {
            int i = 0;
            while (i < 5) {
                try {
                    // The chain hands back an error status as a response; a retryable one is closed,
                    // as the next attempt needs, and thrown to the retry below.
                    Response response = chain.proceed(chain.request());
                    if (!retryable(response.code())) {
                        return response;
                    }
                    response.close();
                    throw new HttpException(retrofit2.Response.error(response.body(), response));
                } catch (HttpException e) {
                    if (!retryable(e.code())) {
                        throw e;
                    }
                    i++;
                    // The delay grows linearly with the attempt count: 100 × 2 × i gives 200, 400,
                    // 600, 800 and 1000 ms.
                    Thread.sleep((long) (this.initialDelayMillis * this.backoffFactor * ((double) i)));
                }
            }
            // Reached only after five retryable failures in a row.
            throw new IllegalStateException();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static boolean retryable(int code) {
        return code == 408 || code == 429 || code == 503 || code == 504;
    }

    // Rethrows a checked exception, such as an interrupted sleep, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package network.interceptors;

import dg0.o_2;

import kb0.d0_2;
import kb0.u_2;

import pb0.f_2;

/**
 * Retries a request only on status codes 408, 429, 503 and 504, for at most five attempts.
 */
public final class RetryInterceptor implements u_2 {
    public final double backoffFactor = 2.0d;
    public final long initialDelayMillis = 100;

    @Override
    public final d0_2 a(f_2 chain) {
        try {
            int i = 0;
            while (i < 5) {
                try {
                    return chain.a(chain.e);
                } catch (o_2 e) {
                    int code = e.e;
                    if (code != 408 && code != 429 && code != 503 && code != 504) {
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

    // Rethrows a checked exception, such as an interrupted sleep, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

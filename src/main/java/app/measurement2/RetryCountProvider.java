/*
 * Shared singleton that reads the object held by ab_2.q on each get() call and returns its A()
 * result cast to int and boxed. BatchSizeProvider reads f() from the same source.
 */
package app.measurement2;

import com.google.android.gms.internal.measurement.ab_2;
import com.google.android.gms.internal.measurement.za_2;

import java.util.List;

public final class RetryCountProvider implements ValueProvider {
    public static final RetryCountProvider INSTANCE = new RetryCountProvider();

    @Override
    public final Object get() {
        List list = ProviderConstants.registeredFlags;
        return Integer.valueOf((int) ((za_2) ab_2.q.get()).A());
    }
}

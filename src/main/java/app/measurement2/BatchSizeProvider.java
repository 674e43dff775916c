/*
 * Shared singleton that reads the object held by ab_2.q on each get() call, casts its f() result
 * to int and returns it boxed; nothing is cached between calls.
 */
package app.measurement2;

import com.google.android.gms.internal.measurement.ab_2;
import com.google.android.gms.internal.measurement.za_2;

import java.util.List;

public final class BatchSizeProvider implements ValueProvider {
    public static final BatchSizeProvider INSTANCE = new BatchSizeProvider();

    @Override
    public final Object get() {
        List list = ProviderConstants.registeredFlags;
        return Integer.valueOf((int) ((za_2) ab_2.q.get()).f());
    }
}

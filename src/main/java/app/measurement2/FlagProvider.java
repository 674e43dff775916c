/*
 * Shared singleton that returns b() of the object held by kd_2.q on each get() call, with no
 * caching or conversion.
 */
package app.measurement2;

import com.google.android.gms.internal.measurement.jd_2;
import com.google.android.gms.internal.measurement.kd_2;

import java.util.List;

public final class FlagProvider implements ValueProvider {
    public static final FlagProvider INSTANCE = new FlagProvider();

    @Override
    public final Object get() {
        List list = ProviderConstants.registeredFlags;
        return ((jd_2) kd_2.q.get()).b();
    }
}

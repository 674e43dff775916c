/*
 * Shared singleton that returns a() of the object held by dd_2.q on each get() call, passing the
 * value through without caching or conversion.
 */
package app.measurement2;

import com.google.android.gms.internal.measurement.cd_2;
import com.google.android.gms.internal.measurement.dd_2;

import java.util.List;

public final class ConfigVersionProvider implements ValueProvider {
    public static final ConfigVersionProvider INSTANCE = new ConfigVersionProvider();

    @Override
    public final Object get() {
        List list = ProviderConstants.registeredFlags;
        return ((cd_2) dd_2.q.get()).a();
    }
}

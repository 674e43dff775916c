/*
 * Shared singleton ValueProvider whose get() returns a() of the xb_2 instance from yb_2.q, once
 * the flag registry class has loaded.
 */
package app.measurement2;

import com.google.android.gms.internal.measurement.xb_2;
import com.google.android.gms.internal.measurement.yb_2;

import java.util.List;

public final class ConfigProvider implements ValueProvider {

    public static final ConfigProvider INSTANCE = new ConfigProvider();

    @Override
    public final Object get() {
        // Ensures the flag registry is initialized.
        List flags = FlagRegistry.flags;
        return ((xb_2) yb_2.q.get()).a();
    }
}

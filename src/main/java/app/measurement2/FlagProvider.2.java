/*
 * Shared singleton ValueProvider whose get() returns b() of the pd_2 instance from qd_2.q, once
 * the flag registry class has loaded.
 */
package app.measurement2;

import com.google.android.gms.internal.measurement.pd_2;
import com.google.android.gms.internal.measurement.qd_2;

import java.util.List;

public final class FlagProvider implements ValueProvider {

    public static final FlagProvider INSTANCE = new FlagProvider();

    @Override
    public final Object get() {
        // Ensures the flag registry is initialized.
        List flags = FlagRegistry.flags;
        return ((pd_2) qd_2.q.get()).b();
    }
}

/*
 * Shared singleton ValueProvider whose get() returns b() of the ae_2 instance from xd_2.q, once
 * the flag registry class has loaded.
 */
package app.measurement2;

import com.google.android.gms.internal.measurement.ae_2;
import com.google.android.gms.internal.measurement.xd_2;

import java.util.List;

public final class ConsentDefaultsProvider implements ValueProvider {

    public static final ConsentDefaultsProvider INSTANCE = new ConsentDefaultsProvider();

    @Override
    public final Object get() {
        // Ensures the flag registry is initialized.
        List flags = FlagRegistry.flags;
        return ((ae_2) xd_2.q.get()).b();
    }
}

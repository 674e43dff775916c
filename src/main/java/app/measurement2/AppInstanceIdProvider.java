/*
 * Shared singleton ValueProvider whose get() returns Y() of the za_2 instance taken from ab_2.q,
 * once the flag registry class has been loaded.
 */
package app.measurement2;

import com.google.android.gms.internal.measurement.ab_2;
import com.google.android.gms.internal.measurement.za_2;

import java.util.List;

public final class AppInstanceIdProvider implements ValueProvider {

    public static final AppInstanceIdProvider INSTANCE = new AppInstanceIdProvider();

    @Override
    public final Object get() {
        // Ensures the flag registry is initialized.
        List flags = FlagRegistry.flags;
        return ((za_2) ab_2.q.get()).Y();
    }
}

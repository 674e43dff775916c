/*
 * Shared singleton ValueProvider returning C() of the za_2 instance from ab_2.q, narrowed to int
 * and boxed, once the flag registry has loaded.
 */
package app.measurement2;

import com.google.android.gms.internal.measurement.ab_2;
import com.google.android.gms.internal.measurement.za_2;

import java.util.List;

public final class MaxEventCountProvider implements ValueProvider {

    public static final MaxEventCountProvider INSTANCE = new MaxEventCountProvider();

    @Override
    public final Object get() {
        // Ensures the flag registry is initialized.
        List flags = FlagRegistry.flags;
        return (int) ((za_2) ab_2.q.get()).C();
    }
}

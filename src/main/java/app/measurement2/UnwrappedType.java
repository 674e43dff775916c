/*
 * Shared singleton ValueProvider whose get() returns e() of the bd_2 instance from yc_2.q, once
 * the flag registry class has loaded.
 */
package app.measurement2;

import com.google.android.gms.internal.measurement.bd_2;
import com.google.android.gms.internal.measurement.yc_2;

import java.util.List;

public final class UnwrappedType implements ValueProvider {
    public static final UnwrappedType INSTANCE = new UnwrappedType();

    @Override
    public final Object get() {
        // Ensures the flag registry is initialized.
        List flags = FlagRegistry.flags;
        return ((bd_2) yc_2.q.get()).e();
    }
}

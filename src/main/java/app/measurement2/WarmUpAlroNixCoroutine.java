package app.measurement2;

import com.google.android.gms.internal.measurement.ab_2;
import com.google.android.gms.internal.measurement.za_2;

import java.util.List;

/**
 * Reads an int flag value.
 */
public final class WarmUpAlroNixCoroutine implements ValueProvider {

    public static final WarmUpAlroNixCoroutine INSTANCE = new WarmUpAlroNixCoroutine();

    /**
     * The returned long is narrowed to int, so values beyond int range wrap.
     */
    @Override
    public final Object get() {
        // Ensures the flag registry is initialized.
        List flags = FlagRegistry.flags;
        // Reading the flag list first forces FlagRegistry's static setup before the flag is
        // fetched.
        return (int) ((za_2) ab_2.q.get()).H();
    }
}

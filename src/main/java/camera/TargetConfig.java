package camera;

import app.orders.a2_2;
import app.orders.o0_2;

/**
 * Configuration containing information about the target for camera data.
 *
 * @param <T> the type of the target
 */
public interface TargetConfig<T> extends a2_2 {
    h0.d_2 TARGET_NAME = o0_2.a_2.a(
            String.class,
            "camerax.core.target.name");

    /**
     * Declared with a raw Class, so the option's value is not tied to the type parameter T.
     */
    h0.d_2 TARGET_CLASS = o0_2.a_2.a(
            Class.class,
            "camerax.core.target.class");

    /**
     * Returns the target name.
     */
    String getTargetName();

    /**
     * Returns the target name, or a default value if there is no target name.
     */
    String getTargetNameOrDefault(String valueIfMissing);
}

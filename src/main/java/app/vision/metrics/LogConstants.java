/*
 * Holds the constant ZERO and obtains a logger named after the class when it loads.
 */
package app.vision.metrics;

import java.util.logging.Logger;

public final class LogConstants {
    public static final int ZERO = 0;

    static {
        Logger.getLogger(LogConstants.class.getName());
    }
}

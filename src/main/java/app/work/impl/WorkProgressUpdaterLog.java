/*
 * Only a static initializer that builds a work log tag on class load.
 */
package app.work.impl;

import app.work.WorkLogger;

public final class WorkProgressUpdaterLog {
    static {
        WorkLogger.tag("WorkProgressUpdater");
    }
}

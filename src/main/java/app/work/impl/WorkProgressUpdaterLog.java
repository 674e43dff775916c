package app.work.impl;

import app.work.Logger2;

public final class WorkProgressUpdaterLog {
    static {
        // Registers the tag when the class loads; the class has no other effect.
        Logger2.tag("WorkProgressUpdater");
    }
}

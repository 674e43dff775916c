/*
 * Declares one abstract conversion from a raw ArrayList to androidx.work Data.
 */
package app.work;

import java.util.ArrayList;

public abstract class WorkerCreator {
    public abstract androidx.work.Data createWorker(ArrayList arrayList);
}

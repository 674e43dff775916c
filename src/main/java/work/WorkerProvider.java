/*
 * Creates a ListenableWorker; AppWorkerFactory looks these up by worker class name.
 */
package work;

import androidx.work.ListenableWorker;

public interface WorkerProvider<T extends ListenableWorker> {

   ListenableWorker create();
}

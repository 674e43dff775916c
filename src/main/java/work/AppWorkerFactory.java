/*
 * WorkManager factory that builds workers from injected providers keyed by worker class name.
 */
package work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.util.Map;
import java.util.Optional;

import androidx.work.WorkerFactory;

import javax.inject.Provider;

public final class AppWorkerFactory extends WorkerFactory
{
   public final Map<String, Provider<WorkerProvider<? extends ListenableWorker>>> workerProviders;

   public AppWorkerFactory(final Map<String, Provider<WorkerProvider<? extends ListenableWorker>>> workerProviders)
   {
      this.workerProviders = workerProviders;
   }

   @Override
   public final ListenableWorker createWorker(
      Context appContext,
      String workerClassName,
      WorkerParameters workerParameters)
   {

      final var providerOptional = Optional.ofNullable(workerProviders.get(workerClassName));
      // An unknown name returns null, which lets WorkManager fall back to its default way of
      // creating the worker.
      if(providerOptional.isEmpty()) return null;
      // Each call fetches a WorkerProvider from its Provider and asks it for a new worker.
      return providerOptional.get().get().create();
   }
}

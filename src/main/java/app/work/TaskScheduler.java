/*
 * Abstracts running a Runnable either right away or after a given delay.
 */
package app.work;

public interface TaskScheduler {

  void executeDelayed(long delayTime, Runnable runnable);

  void execute(Runnable runnable);
}

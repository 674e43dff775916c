package app.request;

import runnables.StringFormatter;

/**
 * Base of an asynchronous request.
 *
 * @param <D> the data type of the request
 */
public class AsyncRequest<D> {

  /**
   * Marker type; this class declares no callback methods.
   */
  public interface Callback<D> {}

  public int id;
  public boolean isStarted;
  public boolean isCancelled;
  public boolean isFinished;
  public boolean isPending;
  public Callback<D> callback;

  /**
   * Cancels the current task and starts a new one.
   */
  public final void restart() {
    // Works only on instances of e3.a_2; any other subclass fails here with ClassCastException.
    e3.a_2 request = (e3.a_2) this;
    request.cancel();
    // Cancelling first clears h, so the fresh task replaces it rather than racing with the old
    // one.
    request.h = request.new a_3();
    request.c();
  }

  /**
   * Cancels the running task, if any. When the request has not been started, it is marked as
   * pending instead.
   */
  public final void cancel() {
    e3.a_2 request = (e3.a_2) this;
    if (request.h != null) {
      boolean started = request.isStarted;
      // Inside this branch started is false, so only isPending is ever set; restart is never
      // reached.
      if (!started) {
        if (started) {
          request.restart();
        } else {
          request.isPending = true;
        }
      }
      if (request.i != null) {
        request.h.getClass();
      } else {
        request.h.getClass();
        e3.c_2 h = request.h;
        h.s.set(true);
        // Cancels without interrupting; only a task that accepted the cancel is kept in i.
        if (h.e.cancel(false)) {
          request.i = request.h;
        }
      }
      // Cleared in every path, so a second cancel with h null does nothing.
      request.h = null;
    }
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder(64);
    Class<? extends AsyncRequest> cls = getClass();
    return StringFormatter.format(
        sb.append(cls.getSimpleName())
          .append("{")
          .append(Integer.toHexString(System.identityHashCode(this)))
          .append(" id="),
        id,
        "}");
  }
}

package app.measurement2;

import common.Checks;

/**
 * Holds a non-null listener.
 */
public final class ListenerHolder {

  public final ListenerHolder.Listener listener;

  /**
   * Rejects null so listener can be read without checks.
   */
  public ListenerHolder(ListenerHolder.Listener listener) {
    Checks.checkNotNull(listener);
    this.listener = listener;
  }

  public interface Listener {}
}

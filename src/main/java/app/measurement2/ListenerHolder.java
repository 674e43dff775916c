/*
 * Immutable wrapper around one Listener; checkNotNull rejects null at construction, so the final
 * field is never null.
 */
package app.measurement2;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Holds a non-null listener.
 */
public final class ListenerHolder {

  public final ListenerHolder.Listener listener;

  public ListenerHolder(ListenerHolder.Listener listener) {
    Preconditions.checkNotNull(listener);
    this.listener = listener;
  }

  /**
   * Declares no methods, so any class may implement it.
   */
  public interface Listener {}
}

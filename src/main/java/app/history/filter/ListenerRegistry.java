package app.history.filter;

/**
 * Interface for registering and unregistering listeners.
 */
public interface ListenerRegistry {
  /**
   * Adds a listener.
   *
   * @param listener the listener to add
   */
  void addListener(HistoryFiltersButtonUiItem listener);

  /**
   * Removes a previously registered listener.
   *
   * @param listener the listener to remove
   */
  void removeListener(HistoryFiltersButtonUiItem listener);
}

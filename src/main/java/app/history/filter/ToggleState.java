package app.history.filter;

/**
 * Holds the enabled state of an option.
 */
public final class ToggleState {
  /** Whether this option is enabled */
  public final boolean enabled;

  /**
   * Creates a default disabled state.
   */
  public ToggleState() {
    // Without arguments the option always starts disabled.
    enabled = false;
  }
}

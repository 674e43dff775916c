/*
 * Immutable holder for whether a toggle is on.
 */
package ui.cells;

public final class ToggleState {
    public final boolean enabled;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }
}

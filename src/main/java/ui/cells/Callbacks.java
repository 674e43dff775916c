/*
 * Callbacks for a reset action and for a toggle changing to a given state.
 */
package ui.cells;

public interface Callbacks {
    void onReset();

    void onToggle(boolean enabled);
}

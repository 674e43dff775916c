/*
 * Callback pair for a cell item being attached and detached.
 */
package ui.cells;

public interface Listener {
    void onAttach(CellItem cellItem);

    void onDetach(CellItem cellItem);
}

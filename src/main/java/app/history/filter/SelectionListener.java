package app.history.filter;

import activity.ActivityCell;

/**
 * Interface for handling selection state changes of cells.
 */
public interface SelectionListener {
  /**
   * Called when a cell is selected.
   *
   * @param cell the cell that was selected
   */
  void onItemSelected(ActivityCell cell);

  /**
   * Called when a cell's selection is removed.
   *
   * @param cell the cell that was deselected
   */
  void onItemRemoved(ActivityCell cell);

  /**
   * Called when a cell's state changes.
   *
   * @param cell the cell whose state changed
   */
  void onItemChanged(ActivityCell cell);
}

package items

/** The picker's placeholder page cell (image, title, description, button): the placeholder cell's state. */
typealias PlaceholderItem = ui.cells.ContentState
